/*
 * A ValueSupplier that, when invoked, passes its ServicesRegistry to one of thirty static
 * ServiceProvider methods selected by kind. This lets one class serve as many separate suppliers
 * that differ only in their code.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceInvoker2 implements ValueSupplier {

    /**
     * Codes 0 to 28 pick the numbered branches; any other value, negative or above 28, reaches the
     * default branch, so an out-of-range code is not rejected.
     */
    public final int kind;

    /**
     * The registry is passed unchanged to every branch and is the only other state held, so each
     * result depends only on the chosen method and this registry.
     */
    public final ServicesRegistry registry;

    public ServiceInvoker2(ServicesRegistry servicesRegistry, int i) {
        this.kind = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        // Every invoke re-runs the selected method and nothing is cached here, so any
        // single-instance behaviour has to come from the registry side.
        switch (this.kind) {
            case 0:
                return ServiceProvider.H(this.registry);
            case 1:
                return ServiceProvider.k3(this.registry);
            case 2:
                return ServiceProvider.T(this.registry);
            case 3:
                return ServiceProvider.q1(this.registry);
            case 4:
                return ServiceProvider.J1(this.registry);
            case 5:
                return ServiceProvider.t2(this.registry);
            case 6:
                return ServiceProvider.n(this.registry);
            case 7:
                return ServiceProvider.z(this.registry);
            case 8:
                return ServiceProvider.A1(this.registry);
            case 9:
                return ServiceProvider.A(this.registry);
            case 10:
                return ServiceProvider.R1(this.registry);
            case 11:
                return ServiceProvider.d(this.registry);
            case 12:
                return ServiceProvider.T0(this.registry);
            case 13:
                return ServiceProvider.u(this.registry);
            case 14:
                return ServiceProvider.r3(this.registry);
            case 15:
                return ServiceProvider.p2(this.registry);
            case 16:
                return ServiceProvider.t1(this.registry);
            case 17:
                return ServiceProvider.o1(this.registry);
            case 18:
                return ServiceProvider.g2(this.registry);
            case 19:
                return ServiceProvider.B0(this.registry);
            case 20:
                return ServiceProvider.h3(this.registry);
            case 21:
                return ServiceProvider.l2(this.registry);
            case 22:
                return ServiceProvider.D1(this.registry);
            case 23:
                return ServiceProvider.V2(this.registry);
            case 24:
                return ServiceProvider.m1(this.registry);
            case 25:
                return ServiceProvider.q0(this.registry);
            case 26:
                return ServiceProvider.Y2(this.registry);
            case 27:
                return ServiceProvider.d1(this.registry);
            case 28:
                return ServiceProvider.T1(this.registry);
            default:
                return ServiceProvider.e2(this.registry);
        }
    }
}
