/*
 * A supplier bound to one registry and one index. Each invoke call passes the registry to the
 * ServiceProvider static method chosen by that index and returns its result unchanged. The same
 * index therefore always selects the same method, so the number given at construction fixes which
 * provider call a caller gets.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

// 按编号从 ServiceProvider 取得对应的服务
public final class ServiceSupplier implements ValueSupplier {
    /**
     * Valid selectors run from 0 to 28; the index is not checked when stored.
     */
    public final int index;
    /**
     * Passed as the only argument to whichever ServiceProvider method is chosen.
     */
    public final ServicesRegistry registry;

    public ServiceSupplier(ServicesRegistry registry, int index) {
        this.index = index;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ServicesRegistry registry = this.registry;
        // For example, index 4 returns ServiceProvider.C0(registry) and index 12 returns
        // ServiceProvider.x(registry).
        switch (index) {
            case 0:
                return ServiceProvider.M0(registry);
            case 1:
                return ServiceProvider.Q2(registry);
            case 2:
                return ServiceProvider.S2(registry);
            case 3:
                return ServiceProvider.M1(registry);
            case 4:
                return ServiceProvider.C0(registry);
            case 5:
                return ServiceProvider.G2(registry);
            case 6:
                return ServiceProvider.j3(registry);
            case 7:
                return ServiceProvider.I2(registry);
            case 8:
                return ServiceProvider.B2(registry);
            case 9:
                return ServiceProvider.I1(registry);
            case 10:
                return ServiceProvider.l1(registry);
            case 11:
                return ServiceProvider.p0(registry);
            case 12:
                return ServiceProvider.x(registry);
            case 13:
                return ServiceProvider.Q(registry);
            case 14:
                return ServiceProvider.w0(registry);
            case 15:
                return ServiceProvider.r(registry);
            case 16:
                return ServiceProvider.n0(registry);
            case 17:
                return ServiceProvider.h0(registry);
            case 18:
                return ServiceProvider.O2(registry);
            case 19:
                return ServiceProvider.y2(registry);
            case 20:
                return ServiceProvider.x1(registry);
            case 21:
                return ServiceProvider.b(registry);
            case 22:
                return ServiceProvider.b2(registry);
            case 23:
                return ServiceProvider.r2(registry);
            case 24:
                return ServiceProvider.y1(registry);
            case 25:
                return ServiceProvider.A0(registry);
            case 26:
                return ServiceProvider.p1(registry);
            case 27:
                return ServiceProvider.r0(registry);
            case 28:
                return ServiceProvider.D0(registry);
            // Any index outside 0 to 28, such as 29 or -1, falls through to t, so a wrong index
            // returns a result rather than failing.
            default:
                return ServiceProvider.t(registry);
        }
    }
}
