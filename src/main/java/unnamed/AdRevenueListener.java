/*
 * Passes each ad-revenue callback on to the wrapped listener, then reports AppLovin MAX impression
 * revenue to one of two sinks. The constructor used fixes the sink: the FirebaseAnalytics
 * constructor sets mode 0, which logs an "ad_impression" event, and the String constructor sets
 * mode 1, which builds a JSON payload and tracks it through BusinessSdk. target holds either the
 * FirebaseAnalytics instance or the String, so the casts in onAdRevenue are correct only while
 * mode matches the constructor that set it.
 */
package unnamed;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdRevenue;
import com.ixtafen.sdkx.WrapAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tiktok.util.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRevenueListener extends WrapAdListener {
   /**
    * Only 0 selects the Firebase branch; every other value, including the 1 set by the String
    * constructor, takes the default branch.
    */
   public final int mode;
   public final Object target;
   public AdRevenueListener(String id, WrapAdListener wrap) {
      super(wrap);
      this.mode= 1;
      this.target= id;
   }

   @Override
   public final void onAdRevenue(Ad ad) {
      switch(this.mode) {
         case 0: {
            super.onAdRevenue(ad);
            // Non-MAX raw info becomes null and skips reporting, so such ads reach only the
            // wrapped listener.
            MaxAd info = ad.getRawInfo() instanceof MaxAd ? (MaxAd)ad.getRawInfo() : null;
            AdRevenue revenue = ad.getRevenue();
            // Both the MaxAd and the wrapper's AdRevenue are required; the reported value comes
            // from ad.getRevenue(), not from the MaxAd.
            if (info != null && revenue != null) {
               Bundle bundle = JsonUtils2.bundleOf("ad_platform", "appLovin");
               bundle.putString("ad_source", info.getNetworkName());
               bundle.putString("ad_format", info.getFormat().getDisplayName());
               bundle.putString("ad_unit_name", info.getAdUnitId());
               bundle.putDouble("value", revenue.getValue());
               // The currency is always sent as USD, whatever the network paid in.
               bundle.putString("currency", "USD");
               SdkCore.logInfo("aro value:" + revenue.getValue());
               ((FirebaseAnalytics)this.target).logEvent("ad_impression", bundle);
            }

            return;
         }
         default: {
            super.onAdRevenue(ad);
            MaxAd maxAd = ad.getRawInfo() instanceof MaxAd ? (MaxAd)ad.getRawInfo() : null;
            if (maxAd != null) {
               // Unlike mode 0, this branch reads revenue straight from the MaxAd.
               double revenue = maxAd.getRevenue();
               String networkName = maxAd.getNetworkName();
               String adUnitId = maxAd.getAdUnitId();
               String label = maxAd.getFormat().toString();
               String placement = maxAd.getPlacement();
               String networkPlacement = maxAd.getNetworkPlacement();
               JSONObject jsonObject = new JSONObject();

               try {
                  jsonObject.put("revenue", revenue);
                  // target is the String passed to the other constructor and is sent as the
                  // country code.
                  jsonObject.put("country_code", (String) target);
                  jsonObject.put("network_name", networkName);
                  jsonObject.put("ad_unit_id", adUnitId);
                  jsonObject.put("ad_format", label);
                  jsonObject.put("placement", placement);
                  jsonObject.put("network_placement", networkPlacement);
                  jsonObject.put("device_ad_mediation_platform", "applovin_max_sdk");

               } catch (JSONException ignored) {
               }
               JSONObject properties = JSON.build();
               try {
                  JSON.putObject(properties, "ad_revenue", jsonObject);
               } catch (Throwable ignore) {
               }
               BusinessSdk businessSdk = BusinessSdk.instance;
               // With no TikTok SDK running the event is dropped.
               if (businessSdk != null) {
                  businessSdk.track("ImpressionLevelAdRevenue", properties, null, false);
               }
            }
         }

      }
   }

   public AdRevenueListener(WrapAdListener wrap, FirebaseAnalytics f) {
      super(wrap);
      this.mode= 0;
      this.target= f;
   }
}
