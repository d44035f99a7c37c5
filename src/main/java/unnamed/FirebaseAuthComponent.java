/*
 * Holds the component container, providers and executors and lazily builds one FirebaseAuth,
 * cached under the key default in instances. fromContainer fetches this component from a container
 * through b. getDefaultInstance then returns the cached instance or creates an AuthInstance from
 * the container, the internal provider and four of the executors.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAuthComponent implements o71 {
    public final ao0 container;
    public final ProvidedValue internalProvider;
    public final ProvidedValue appCheckProvider;
    public final Executor lightweightExecutor;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor uiExecutor;
    /**
     * Keyed by configuration name; the shown code only ever writes the key default.
     */
    public final ConcurrentHashMap instances = new ConcurrentHashMap();

    public FirebaseAuthComponent(ao0 container, ProvidedValue internalProvider, ProvidedValue appCheckProvider, Executor lightweightExecutor, Executor backgroundExecutor, Executor blockingExecutor, ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        this.container = container;
        this.internalProvider = internalProvider;
        this.appCheckProvider = appCheckProvider;
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.uiExecutor = uiExecutor;
    }

    public static FirebaseAuthComponent fromContainer(ao0 componentContainer) {
        return (FirebaseAuthComponent) componentContainer.b(FirebaseAuthComponent.class);
    }

    /**
     * Synchronized so concurrent first calls create just one instance; later calls return that
     * same object.
     */
    public final synchronized FirebaseAuth getDefaultInstance() {
        AuthInstance authInstance;
        if (this.instances.containsKey("default")) {
            FirebaseAuth authInstance2 = (FirebaseAuth) this.instances.get("default");
            if (authInstance2 == null) {
                this.instances.remove("default");
            } else {
                return authInstance2;
            }
        }
        // Reaching here with any entry left means some other key is present, so the call fails
        // instead of adding a second instance.
        if (!this.instances.isEmpty()) {
            throw new IllegalStateException("FirebaseAuth instance has already been instantiated with different configuration.");
        }
        authInstance = new AuthInstance(this.container, this.internalProvider, this.backgroundExecutor, this.blockingExecutor, this.scheduledExecutor, this.uiExecutor);
        this.instances.put("default", authInstance);
        return (FirebaseAuth) authInstance;
    }
}
