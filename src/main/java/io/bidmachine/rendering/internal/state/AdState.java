/*
 * Tracks one ad's lifecycle as a set of atomic flags and tells registered StateListeners about
 * each transition with an integer event code. Transition methods flip their flag with
 * compareAndSet, so only the call that actually changes it dispatches. Dispatch runs over the
 * listener set while holding that set's lock. The constructor registers a StateEventLogger so
 * every event is logged, and destroy resets all flags, sends a final event and empties the
 * listener set.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.controller.AdLogger;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.TextFormat;

public class AdState {

    public final AtomicBoolean appeared;

    public final AtomicBoolean clicked;

    public final AtomicBoolean destroyed;

    public final AtomicBoolean disappeared;

    public final AtomicBoolean expired;

    public final AtomicBoolean failedToShow;

    public final AtomicBoolean finished;

    public final AtomicBoolean loadingFailed;

    public final AtomicBoolean loadingStarted;

    public final AdLogger logger;

    /**
     * The set keeps insertion order, so listeners are notified in the order they registered; every
     * access to it is synchronized on the set itself.
     */
    public final LinkedHashSet listeners;

    public final AtomicBoolean shown;

    public final AtomicBoolean success;

    public final AtomicBoolean visible;

    public final AtomicBoolean viewabilityShowing;

    public AdState(final String s) {
        // Throws NullPointerException for a null name.
        s.getClass();
        this.logger = new AdLogger(TextFormat.concat(')', "DefaultAdState (", s));
        this.success = new AtomicBoolean(false);
        this.loadingStarted = new AtomicBoolean(false);
        this.loadingFailed = new AtomicBoolean(false);
        this.destroyed = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.viewabilityShowing = new AtomicBoolean(false);
        this.shown = new AtomicBoolean(false);
        this.failedToShow = new AtomicBoolean(false);
        this.clicked = new AtomicBoolean(false);
        this.appeared = new AtomicBoolean(false);
        this.visible = new AtomicBoolean(false);
        this.disappeared = new AtomicBoolean(false);
        this.expired = new AtomicBoolean(false);
        this.listeners = new LinkedHashSet();
        final StateEventLogger stateEventLogger = new StateEventLogger(this);
        if (this.destroyed.get()) {
            return;
        }
        synchronized (this.listeners) {
            this.listeners.add(stateEventLogger);
        }
    }

    public final void dispatchEvent(final int n) {
        synchronized (this.listeners) {
            final Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((StateListener) iterator.next()).onStateChanged(this, n);
            }
        }
    }

    /**
     * destroyed is never cleared, so after destroy this stays false even if completeLoad(true)
     * runs again.
     */
    public final boolean isReady() {
        return this.success.get() && !this.destroyed.get();
    }

    /**
     * finished flips from false to true only once, so only the first completeLoad dispatches:
     * completeLoad(true) followed by completeLoad(false) fires event 2 once, the second call
     * returns false, and success still ends up false.
     */
    public final boolean completeLoad(final boolean b) {
        this.loadingStarted.set(false);
        this.success.set(b);
        final boolean compareAndSet = this.finished.compareAndSet(false, true);
        boolean b2 = false;
        if (compareAndSet) {
            b2 = !this.destroyed.get();
        }
        if (b2) {
            this.dispatchEvent(b ? 2 : 3);
        }
        return b2;
    }

    /**
     * completeLoad clears loadingStarted, so a later startLoading dispatches event 1 again; a
     * second call before completion returns false.
     */
    public final boolean startLoading() {
        final boolean compareAndSet = this.loadingStarted.compareAndSet(false, true);
        if (compareAndSet) {
            this.dispatchEvent(1);
        }
        return compareAndSet;
    }

    public final boolean updateVisibility(final boolean b) {
        // The expected value is the opposite of b, so setting the same visibility twice returns
        // false and dispatches nothing.
        final boolean compareAndSet = this.visible.compareAndSet(b ^ true, b);
        if (compareAndSet) {
            this.dispatchEvent(b ? 9 : 10);
        }
        return compareAndSet;
    }

    public final void destroy() {
        this.destroyed.set(true);
        this.success.set(false);
        this.loadingStarted.set(false);
        this.loadingFailed.set(false);
        this.finished.set(false);
        this.viewabilityShowing.set(false);
        this.shown.set(false);
        this.failedToShow.set(false);
        this.clicked.set(false);
        this.appeared.set(false);
        this.visible.set(false);
        this.disappeared.set(false);
        this.expired.set(false);
        // The final event is sent before the set is cleared so that current listeners still
        // receive it; any later dispatch finds no listeners.
        this.dispatchEvent(13);
        synchronized (this.listeners) {
            this.listeners.clear();
        }
    }

    public final boolean markShown() {
        final boolean compareAndSet = this.shown.compareAndSet(false, true);
        if (compareAndSet) {
            this.dispatchEvent(6);
        }
        return compareAndSet;
    }
}
