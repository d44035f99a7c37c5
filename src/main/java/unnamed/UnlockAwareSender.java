/*
 * Starts provider work once the user has unlocked the device. The constructor builds a StoreHolder
 * over a ProviderFactory for the given package. onUnlock submits an UnlockCallable to the executor
 * only when at least one provider exists and the user is unlocked.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockAwareSender implements UnlockCallback, UnlockListener {
    public final Context context;
    public final Set providers;
    public final Provider controller;
    public final StoreHolder store;
    public final Executor executor;

    public UnlockAwareSender(Context context, String packageName, Set providers, Provider controller, Executor executor) {
        this.context = context;
        ProviderFactory factory = new ProviderFactory(1, context, packageName);
        this.store = new StoreHolder(factory);
        this.providers = providers;
        this.executor = executor;
        this.controller = controller;
    }

    public final void onUnlock() {
        // With no providers, or while the user is still locked, onUnlock returns without
        // scheduling work, and the completed null task is not kept.
        if (this.providers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
            return;
        }
        UnlockCallable callable = new UnlockCallable(this, 1);
        // The callable runs on the supplied executor, not on the thread that called onUnlock.
        Tasks.call(this.executor, callable);
    }
}
