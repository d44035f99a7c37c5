/*
 * Wraps another ad listener: shown and clicked callbacks first go to the wrapped delegate, then,
 * while enabled is set, a single map of ad details is sent to AdSurgeAdSdk through
 * uploadInformation. reportAdEvent fills that map from the Ad, turning its type into a scene label
 * and reading unit id, network name, revenue and, for MaxAd raw info only, the network placement.
 */
package unnamed;

import com.adsurge.adn.managers.AdSurgeAdSdk;
import com.applovin.mediation.MaxAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdRevenue;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.WrapAdListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AdEventReporter extends WrapAdListener {
    /**
     * False until a caller sets it, so nothing is uploaded by default; the delegate is called
     * either way.
     */
    public boolean enabled;

    public final void reportAdEvent(int eventId, Ad ad) {
        if (!this.enabled) {
            return;
        }
        String placementId = "";
        if (ad.getRawInfo() instanceof MaxAd) {
            MaxAd maxInfo = (MaxAd) ad.getRawInfo();
            placementId = maxInfo.getNetworkPlacement();
        }
        AdType type = ad.getType();
        String adScene;
        // A null type makes this enum switch throw NullPointerException; types other than the five
        // listed are sent as Other.
        switch (type) {
            case VIDEO:
                adScene = "Rewarded";
                break;
            case INTERSTITIAL:
                adScene = "Interstitial";
                break;
            case BANNER:
                adScene = "Banner";
                break;
            case NATIVE:
                adScene = "Native";
                break;
            case SPLASH:
                adScene = "AppOpen";
                break;
            default:
                adScene = "Other";
                break;
        }
        // A null revenue is reported as 0.0 and the event is still sent.
        AdRevenue revenue = ad.getRevenue();
        AdSurgeAdSdk.getInstance().uploadInformation(MapsKt.mapOf(new Pair[]{
                new Pair("event_id", Integer.valueOf(eventId)),
                new Pair("mediation_unique_id", SdkCore.appKey),
                new Pair("timestamp", Long.valueOf(System.currentTimeMillis())),
                new Pair("ad_scene", adScene),
                new Pair("ad_unit_id", ad.getAdUnitId()),
                new Pair("placement_id", placementId),
                new Pair("adn_name", ad.getNetworkName()),
                new Pair("revenue", Double.valueOf(revenue != null ? revenue.getValue() : 0.0d))
        }));
    }

    @Override // com.ixtafen.sdkx.WrapAdListener, com.ixtafen.sdkx.AdListener
    public final void onAdShown(Ad ad) {
        super.onAdShown(ad);
        // Runs after super, so the delegate sees the callback before the upload; clicks use id
        // 10002 in the same way.
        reportAdEvent(10001, ad);
    }

    @Override // com.ixtafen.sdkx.WrapAdListener, com.ixtafen.sdkx.AdListener
    public final void onAdClicked(Ad ad) {
        super.onAdClicked(ad);
        reportAdEvent(10002, ad);
    }

    public AdEventReporter(AdListener delegate) {
        super(delegate);
    }
}
