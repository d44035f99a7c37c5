/*
 * ValueSupplier that resolves one dependency from a ServicesRegistry by calling one of 22 static
 * ServiceProvider accessors, chosen by a fixed selector. It lets a single class stand in for many
 * lazily evaluated providers, because the accessor runs only when invoke is called.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceInvoker implements ValueSupplier {
    public final int selector;
    public final ServicesRegistry registry;

    public ServiceInvoker(ServicesRegistry registry, int selector) {
        this.selector = selector;
        this.registry = registry;
    }

    /**
     * Nothing is cached here, so every invoke calls the accessor again. Whether repeated calls
     * return the same object depends on ServiceProvider.
     */
    @Override
    public final Object invoke() {
        int selector = this.selector;
        ServicesRegistry registry = this.registry;
        // Selectors 0 to 20 each map to one accessor. Any other value, including negatives,
        // silently returns the default accessor's result instead of failing.
        switch (selector) {
            case 0:
                return ServiceProvider.u0(registry);
            case 1:
                return ServiceProvider.n1(registry);
            case 2:
                return ServiceProvider.N0(registry);
            case 3:
                return ServiceProvider.P2(registry);
            case 4:
                return ServiceProvider.s1(registry);
            case 5:
                return ServiceProvider.T2(registry);
            case 6:
                return ServiceProvider.z1(registry);
            case 7:
                return ServiceProvider.f0(registry);
            case 8:
                return ServiceProvider.M2(registry);
            case 9:
                return ServiceProvider.C1(registry);
            case 10:
                return ServiceProvider.s0(registry);
            case 11:
                return ServiceProvider.Q0(registry);
            case 12:
                return ServiceProvider.v(registry);
            case 13:
                return ServiceProvider.Y(registry);
            case 14:
                return ServiceProvider.c3(registry);
            case 15:
                return ServiceProvider.f1(registry);
            case 16:
                return ServiceProvider.L1(registry);
            case 17:
                return ServiceProvider.U1(registry);
            case 18:
                return ServiceProvider.B1(registry);
            case 19:
                return ServiceProvider.F0(registry);
            case 20:
                return ServiceProvider.w3(registry);
            default:
                return ServiceProvider.z2(registry);
        }
    }
}
