package unnamed;

import com.ixtafen.sdkx.EventEndPoint;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * The rate dialog's listener (MultiTaskHolder kind 15, moved here): tracks the rate button's click
 * with the rating and hands the rating to the callback; the close button hands it -1000.
 */
public final class RateClickTracker {
   public final Function1 callback;

   public RateClickTracker(Function1 callback) {
      this.callback = callback;
   }

   public final void trackRateClick(int flags) {
      Analytics2 tracker = Analytics2.INSTANCE;
      EventEndPoint endPoint = EventEndPoint.YF;
      Pair[] params = new Pair[2];
      Pair param = new Pair("button_id", "rate");
      params[0] = param;
      String flagsText = AppUtils.concatIntString(flags, "");
      param = new Pair("flags", flagsText);
      params[1] = param;
      Map paramMap = MapsKt.mapOf(params);
      tracker.trackEvent(endPoint, "button_click", paramMap);
      // The callback is optional; the event is tracked either way.
      Function1 callback = this.callback;
      if (callback != null) {
         callback.invoke(flags);
      }

   }
}
