/*
 * Callable that builds a Firebase Messaging SubscriptionManager, sharing one preference-backed
 * AppIdPreferenceStore across calls. The store is looked up or created under the
 * AppIdPreferenceStore class lock. It is held only through a weak reference, so once it is
 * collected the next call rebuilds it. The remaining collaborators are captured at construction
 * and wired in on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdRegistrationCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final MessagingSettings settings;
    public final DataStore dataStore;
    public final FirebaseMessaging messaging;
    public final FidStore subscriptionStore;
    public InstanceIdRegistrationCallable(Context context, ScheduledThreadPoolExecutor executor, MessagingSettings settings, DataStore dataStore, FirebaseMessaging messaging, FidStore subscriptionStore) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.dataStore = dataStore;
        this.messaging = messaging;
        this.subscriptionStore = subscriptionStore;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        MessagingSettings settings = this.settings;
        DataStore dataStore = this.dataStore;
        FirebaseMessaging firebaseMessaging = this.messaging;
        FidStore subscriptionStore = this.subscriptionStore;
        AppIdPreferenceStore store = null;
        // Reuse the shared store while it is still reachable
        synchronized (AppIdPreferenceStore.class) {
            Reference reference = AppIdPreferenceStore.cachedInstance;
            if(reference != null) {
                store = (AppIdPreferenceStore)reference.get();
            }
            // A reference that was never set or has been cleared yields null here. The store is
            // then rebuilt from the com.google.android.gms.appid preferences, opened in private
            // mode (0).
            if(store == null) {
                SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new AppIdPreferenceStore(preferences, scheduledThreadPoolExecutor);
                // contents is filled under the store's own lock before the store is published
                // through cachedInstance. Because the class lock is still held, no other call can
                // obtain the store before its contents are set.
                synchronized(store) {
                    store.contents = MessagingRpc.createFromPreferences(preferences, scheduledThreadPoolExecutor);
                }
                AppIdPreferenceStore.cachedInstance = new WeakReference(store);
            }
        }
        // A new MessagingRpc and SubscriptionManager are created on every call; only the store is
        // shared.
        return new SubscriptionManager(settings, store, new MessagingRpc(dataStore, firebaseMessaging, subscriptionStore), context, scheduledThreadPoolExecutor);
    }
}
