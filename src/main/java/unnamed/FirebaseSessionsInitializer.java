/*
 * Starts session tracking when constructed. It null-checks all four arguments, logs, and
 * initializes the component container. If the application context is an Application, it registers
 * the tracker for activity lifecycle callbacks and launches a LaunchBlock on a scope built from
 * the background dispatcher. Any other context type gets an error log and neither registration nor
 * launch.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class FirebaseSessionsInitializer {
    public final ComponentContainer firebaseApp;
    public final SuspendOwner settings;

    public FirebaseSessionsInitializer(final ComponentContainer firebaseApp, final SuspendOwner settings, final ContextElementSet backgroundDispatcher, final ActivityLifecycleTracker sessionLifecycleServiceBinder) {
        super();
        firebaseApp.getClass();
        settings.getClass();
        backgroundDispatcher.getClass();
        sessionLifecycleServiceBinder.getClass();
        this.firebaseApp = firebaseApp;
        this.settings = settings;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.7.");
        firebaseApp.initialize();
        Context appContext = firebaseApp.app.getApplicationContext();
        // Activity lifecycle callbacks can only be registered on an Application, so any other
        // context falls through to the error log below.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(sessionLifecycleServiceBinder);
            CoroutineLauncher.launch(CoroutineUtils.newCoroutineScope(backgroundDispatcher), null, null, new LaunchBlock(this, sessionLifecycleServiceBinder, null, 4), 3);
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + String.valueOf(appContext.getClass()) + ".");
    }
}
