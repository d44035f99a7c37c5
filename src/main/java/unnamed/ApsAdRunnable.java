/*
 * Holds an ApsAdController, an ApsAd and an integer selector so that a later, argument-free
 * invoke() call can forward the controller and ad to one of eight static methods of
 * ApsAdController$apsAdListenerInternal$1 and hand back whatever that method returns. All three
 * fields are final and set once in the constructor.
 */
package unnamed;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdController$apsAdListenerInternal$1;

public final class ApsAdRunnable implements ValueSupplier {
   public final int kind;
   public final ApsAdController controller;
   public final ApsAd ad;

   public ApsAdRunnable(ApsAdController controller, ApsAd ad, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.ad = ad;
   }

   @Override
   public final Object invoke() {
      Object result;

      switch(kind) {
      case 0:
         result = ApsAdController$apsAdListenerInternal$1.h(controller, ad);
         break;
      case 1:
         result = ApsAdController$apsAdListenerInternal$1.b(controller, ad);
         break;
      case 2:
         result = ApsAdController$apsAdListenerInternal$1.g(controller, ad);
         break;
      case 3:
         result = ApsAdController$apsAdListenerInternal$1.d(controller, ad);
         break;
      case 4:
         result = ApsAdController$apsAdListenerInternal$1.e(controller, ad);
         break;
      case 5:
         result = ApsAdController$apsAdListenerInternal$1.a(controller, ad);
         break;
      case 6:
         result = ApsAdController$apsAdListenerInternal$1.c(controller, ad);
         break;
      // Every kind outside 0 to 6, negative ones included, lands here, so an unexpected selector
      // calls f rather than failing.
      default:
         result = ApsAdController$apsAdListenerInternal$1.f(controller, ad);
      }

      return result;
   }
}
