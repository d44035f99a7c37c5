/*
 * A ValueSupplier that builds a single service from a ServicesRegistry when invoked. The integer
 * fixed at construction picks which ServiceProvider method receives the registry. One registry can
 * therefore back many factories, one per index, and each factory always yields the same kind of
 * service. Nothing is cached here: each invoke call runs the selected method again.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceFactory implements ValueSupplier {
   /**
    * Chooses the ServiceProvider method in invoke. It cannot change after construction.
    */
   public final int index;
   public final ServicesRegistry registry;

   public ServiceFactory(ServicesRegistry registry, int index) {
      this.index = index;
      this.registry = registry;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      ServicesRegistry registry = this.registry;
      // Indexes 0 through 28 each map to a distinct method.
      switch(index) {
      case 0:
         return ServiceProvider.U2(registry);
      case 1:
         return ServiceProvider.X(registry);
      case 2:
         return ServiceProvider.N2(registry);
      case 3:
         return ServiceProvider.Y1(registry);
      case 4:
         return ServiceProvider.H1(registry);
      case 5:
         return ServiceProvider.P1(registry);
      case 6:
         return ServiceProvider.v1(registry);
      case 7:
         return ServiceProvider.S0(registry);
      case 8:
         return ServiceProvider.P0(registry);
      case 9:
         return ServiceProvider.l(registry);
      case 10:
         return ServiceProvider.F2(registry);
      case 11:
         return ServiceProvider.h(registry);
      case 12:
         return ServiceProvider.f(registry);
      case 13:
         return ServiceProvider.N(registry);
      case 14:
         return ServiceProvider.o(registry);
      case 15:
         return ServiceProvider.g3(registry);
      case 16:
         return ServiceProvider.w2(registry);
      case 17:
         return ServiceProvider.d0(registry);
      case 18:
         return ServiceProvider.V(registry);
      case 19:
         return ServiceProvider.a2(registry);
      case 20:
         return ServiceProvider.N1(registry);
      case 21:
         return ServiceProvider.j2(registry);
      case 22:
         return ServiceProvider.e(registry);
      case 23:
         return ServiceProvider.m3(registry);
      case 24:
         return ServiceProvider.I(registry);
      case 25:
         return ServiceProvider.h2(registry);
      case 26:
         return ServiceProvider.D(registry);
      case 27:
         return ServiceProvider.s2(registry);
      case 28:
         return ServiceProvider.q(registry);
      // Any index past 28 or below 0 lands here. For example, both 29 and -1 return
      // ServiceProvider.R(registry).
      default:
         return ServiceProvider.R(registry);
      }
   }
}
