/*
 * A coroutine scope whose context joins jf2.a() with the session's dispatcher and which is tied to
 * one AdState. It registers as that state's listener, and when that state dispatches event 13 it
 * calls c63.f(this, null) and unregisters itself.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.AdSession;

import unnamed.c63;
import unnamed.jf2;
import unnamed.m00;
import unnamed.w00;

public final class StateCoroutineScope implements w00, StateListener {

    public final m00 coroutineContext;

    public final AdState state;

    public StateCoroutineScope(final AdState state, final AdSession adSession) {
        adSession.getClass();
        this.state = state;
        this.coroutineContext = jf2.x(jf2.a(), adSession.getDispatcher());
        // A scope created for an already destroyed state is cancelled right away.
        if (state.destroyed.get()) {
            c63.f(this, null);
            return;
        }
        if (state.destroyed.get()) {
            return;
        }
        synchronized (state.listeners) {
            state.listeners.add(this);
        }
    }

    @Override
    public final m00 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(final AdState state, final int n) {
        // Event 0 is rejected with a NullPointerException.
        if (n == 0) {
            throw null;
        }
        if (n != 13) {
            return;
        }
        // Destroy events from any other AdState are ignored.
        if (!this.state.equals(state)) {
            return;
        }
        c63.f(this, null);
        synchronized (state.listeners) {
            state.listeners.remove(this);
        }
    }
}
