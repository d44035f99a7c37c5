/*
 * Stands in for a provider that may arrive later: queries read an atomically held delegate and
 * return no-op defaults while it is empty, and session opens are queued on the ProviderSlot to run
 * once it becomes available. The constructor registers a callback on the same slot.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCrashlytics {
    public static final SdkConfig NO_OP = new SdkConfig();
    /**
     * Starts empty; each query reads it once, so the null check and the forwarded call always use
     * the same delegate.
     */
    public final AtomicReference delegate = new AtomicReference((Object) null);
    public final ProviderSlot deferred;

    public DeferredCrashlytics(ProviderSlot providerSlot) {
        this.deferred = providerSlot;
        providerSlot.whenAvailable(new ProviderCallback(this, 21));
    }

    /**
     * Returns the shared NO_OP config while no delegate is present, otherwise asks the delegate.
     */
    public final SdkConfig getCurrentProvider() {
        DeferredCrashlytics a = (DeferredCrashlytics) this.delegate.get();
        SdkConfig c;
        if (a == null) {
            c = NO_OP;
        } else {
            c = a.getCurrentProvider();
        }
        return c;
    }

    /**
     * Reports false while no delegate is present; isLoggingEnabled follows the same rule.
     */
    public final boolean hasSession() {
        DeferredCrashlytics a = (DeferredCrashlytics) this.delegate.get();
        boolean b;
        if (a == null) {
            b = false;
        } else {
            b = a.hasSession();
        }
        return b;
    }

    public final boolean isLoggingEnabled() {
        DeferredCrashlytics a = (DeferredCrashlytics) this.delegate.get();
        boolean b;
        if (a == null) {
            b = false;
        } else {
            b = a.isLoggingEnabled();
        }
        return b;
    }

    public final void deferOpenSession(String str, long j, StaticSessionData staticSessionData) {
        String message = StringHasher.concat("Deferring native open session: ", str);
        // Level 2 is Log.VERBOSE, so the message is always built but only logged when verbose
        // logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        this.deferred.whenAvailable(new DeferredSessionTask(str, j, staticSessionData, 1));
    }
}
