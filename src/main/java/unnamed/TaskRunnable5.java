package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;

/**
 * Defers one call as a Runnable: four Object slots and an opcode are stored at construction, and
 * run() casts the slots to the types that opcode expects and calls a single static method with
 * them. Each slot's cast must match its opcode, or run() throws ClassCastException. The second
 * constructor fixes opcode 4 and puts parent in payload and activity in context, the slots case 4
 * reads. Case 1 alone has inline logic: it releases an AudioTrack, then posts a notification and
 * decrements a shared counter.
 */
public final class TaskRunnable5 implements Runnable {
   public final int opcode;
   /**
    * The slot names do not describe what each case stores; for example, case 6 keeps an event
    * listener in receiver and an error code in context.
    */
   public final Object receiver;
   public final Object payload;
   public final Object listener;
   public final Object context;

   public TaskRunnable5(Object receiver, Object payload, Object listener, Object context, int opcode) {
      this.opcode = opcode;
      this.receiver = receiver;
      this.payload = payload;
      this.listener = listener;
      this.context = context;
   }
   public TaskRunnable5(com.applovin.impl.n2 request, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup parent) {
      this.opcode = 4;
      this.receiver = request;
      this.payload = parent;
      this.context = activity;
      this.listener = observer;
   }
   @Override
   public final void run() {
      switch(this.opcode) {
         case 0:
            com.applovin.impl.mediation.h.i(
                    (com.applovin.impl.mediation.h)this.receiver, (MaxAdapterResponseParameters)this.payload, (MaxAdFormat)this.listener, (Activity)this.context
            );
            break;
         case 1:
            android.media.AudioTrack audiotrack= (android.media.AudioTrack)this.receiver;
            com.facebook.ads.a eventListener= (com.facebook.ads.a)this.payload;
            final android.os.Handler h= (android.os.Handler)this.listener;
            final io.bidmachine.media3.exoplayer.audio.j eventData= (io.bidmachine.media3.exoplayer.audio.j)this.context;
            // Flush comes before release so buffered audio is dropped before the track is freed.
            try {
               audiotrack.flush();
               audiotrack.release();
            } finally {
               // The handler is dereferenced only when a listener exists; posting is skipped once
               // the handler's looper thread has died, since the message could no longer be
               // delivered.
               if (eventListener!=null && h.getLooper().getThread().isAlive()) {
                  h.post(new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.g(23,eventListener,eventData));
               }
               // The counter is changed only while holding the lock j0, so concurrent releases
               // cannot lose a decrement.
               synchronized(io.bidmachine.media3.exoplayer.audio.w.j0) {
                  io.bidmachine.media3.exoplayer.audio.w.l0--;
                  // Example: with l0 at 2, the first release leaves 1 and does nothing more, and
                  // the second reaches 0, calls shutdown on k0 and sets it to null.
                  if(io.bidmachine.media3.exoplayer.audio.w.l0==0) {
                     io.bidmachine.media3.exoplayer.audio.w.k0.shutdown();
                     io.bidmachine.media3.exoplayer.audio.w.k0 = null;
                  }
               }
            }
            break;
         case 2:
            com.applovin.impl.j.a(
                    (com.applovin.impl.j)this.receiver, (com.applovin.impl.j.b)this.payload, (String)this.listener, (String)this.context
            );
            break;
         case 3:
            com.adsurge.adn.m.k.a(
                    (android.media.AudioTrack)this.receiver,
                    (com.adsurge.adn.m.f.d)this.payload,
                    (android.os.Handler)this.listener,
                    (com.adsurge.adn.m.f.a)this.context
            );
            break;
         case 4:
            com.applovin.impl.n2.c(
                    (com.applovin.impl.n2)this.receiver, (Activity)this.context, (AppLovinFullscreenAdViewObserver)this.listener, (ViewGroup)this.payload
            );
            break;
         case 5:
            com.applovin.impl.r1.e(
                    (com.applovin.impl.r1)this.receiver, (String)this.payload, (String)this.listener, (Throwable)this.context
            );
            break;
         case 6:
            com.applovin.impl.t2.C(
                    (AppLovinAdViewEventListener)this.receiver,
                    (AppLovinAd)this.payload,
                    (AppLovinAdView)this.listener,
                    (AppLovinAdViewDisplayErrorCode)this.context
            );
            break;
         // Any opcode outside 0 to 6 lands here, so an unexpected opcode runs this call instead of
         // failing.
         default:
            com.ironsource.ze.b(
                    (com.ironsource.re)this.receiver, (Context)this.payload, (com.ironsource.te)this.listener, (Context)this.context
            );
      }
   }
}
