/*
 * Wraps a target object, an int value and a type code in a Runnable so a call can be queued and
 * run later. run() uses the type code to pick which target call receives the value. The general
 * constructor takes the code as an argument, while the player constructor always stores code 12.
 * All three fields are final, so every run of an instance makes the same dispatch.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.adsurge.adn.k.M;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.cynevel.SoulSdk;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class CallbackRunnable implements Runnable {
   /**
    * Selects the switch branch in run(). Codes 0 to 13 each have their own branch, and any other
    * code falls to the default branch.
    */
   public final int type;
   /**
    * Cast in run() to the class its type code requires, so a mismatched pair fails with
    * ClassCastException only when the runnable executes. For code 5 it must be a String.
    */
   public final Object target;
   public final int value;

   // Dispatches the stored value to the target selected by type.
   @Override
   public final void run() {
      int type = this.type;
      int value = this.value;
      Object target = this.target;
      switch(type) {
      case 0:
         ((M)target).b(value);
         break;
      case 1:
         MRAIDView.h((MRAIDView)target, value);
         break;
      case 2:
         MaxAdPlacer.a((MaxAdPlacer)target, value);
         break;
      case 3:
         ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback)target, value);
         break;
      case 4:
         SideSheetBehavior behavior = (SideSheetBehavior)target;
         View view = (View)behavior.p.get();
         // When p.get() yields null, this branch does nothing.
         if (view != null) {
            behavior.c(view, value, false);
         }
         break;
      case 5:
         SoulSdk.x(value, (String)target);
         break;
      case 6:
         com.applovin.impl.adview.a.r((com.applovin.impl.adview.a)target, value);
         break;
      case 7:
         ((com.adsurge.adn.b.a.b)target).a(value);
         break;
      case 8:
         ((com.adsurge.adn.m.e.a)target).b(value);
         break;
      case 9:
         com.inmobi.media.e2.a((com.inmobi.media.e2)target, value);
         break;
      case 10:
         com.applovin.impl.sdk.i.b((com.applovin.impl.sdk.i.a)target, value);
         break;
      case 11:
         ((io.bidmachine.media3.common.audio.a)target).c.onAudioFocusChange(value);
         break;
      case 12:
         io.bidmachine.media3.exoplayer.g0 player = (io.bidmachine.media3.exoplayer.g0)target;
         io.bidmachine.media3.exoplayer.analytics.d analytics = player.w;
         // value indexes b_3, so it must lie within that array's bounds, or
         // ArrayIndexOutOfBoundsException is thrown before the analytics call.
         int rendererState = player.b_3[value].a_4.c_3;
         analytics.z(analytics.y(), 1033, new io.bidmachine.ads.networks.adaptiverendering.f(20));
         break;
      case 13:
         com.applovin.impl.n2.b((com.applovin.impl.n2)target, value);
         break;
      // Any code outside 0 to 13 lands here, so target must then be a va.
      default:
         com.inmobi.media.va.a((com.inmobi.media.va)target, value);
      }

   }

   /**
    * Parameters come in the order target, value, type. Swapping value and type gives no compile
    * error and silently selects another branch.
    */
   public CallbackRunnable(Object target, int value, int type) {
      this.type = type;
      this.target = target;
      this.value = value;
   }

   /**
    * Always stores code 12 whatever flag is, so run() takes the player branch.
    */
   public CallbackRunnable(io.bidmachine.media3.exoplayer.g0 player, int value, boolean flag) {
      this.type = 12;
      this.target = player;
      this.value = value;
   }
}
