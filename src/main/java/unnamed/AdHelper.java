package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdRevenue;
import com.ixtafen.sdkx.AdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns MAX ads into the SDK's Ad values, reads the ads' remote flags, and weighs load errors for
 * the retry backoff.
 */
public final class AdHelper {
    /**
     * MAX network names mapped to the names reported in Ad.networkName; a name not listed is
     * reported as MAX gives it.
     */
    public static final Map<String, String> networkAliases = new HashMap<>();

    static {
        networkAliases.put("AppLovin", "applovin");
        networkAliases.put("AppLovin Test", "applovin");
        networkAliases.put("Google AdMob", "admob");
        networkAliases.put("Google Ad Manager", "admob");
        networkAliases.put("Facebook", "facebook");
        networkAliases.put("Meta Audience Network", "facebook");
        networkAliases.put("Mintegral", "mintegral");
        networkAliases.put("Pangle", "pangle");
        networkAliases.put("Amazon Publisher Services", "amazon");
    }

    /**
     * A revenue of 0 or less gives an Ad without revenue (clicks and closes pass 0.0). The MaxAd
     * itself is kept as rawInfo.
     */
    public static Ad toAd(MaxAd ad, double revenue) {
        String network = ad.getNetworkName();
        String alias = network == null ? null : networkAliases.get(network);
        return new Ad(typeOf(ad.getFormat()), alias != null ? alias : String.valueOf(network), ad.getAdUnitId(),
                revenue > 0.0d ? new AdRevenue(revenue, "USD") : null, ad);
    }

    public static AdType typeOf(MaxAdFormat format) {
        if (format == MaxAdFormat.REWARDED) {
            return AdType.VIDEO;
        }
        if (format == MaxAdFormat.INTERSTITIAL) {
            return AdType.INTERSTITIAL;
        }
        if (format == MaxAdFormat.APP_OPEN) {
            return AdType.SPLASH;
        }
        if (format == MaxAdFormat.MREC || format == MaxAdFormat.NATIVE) {
            return AdType.NATIVE;
        }
        return AdType.BANNER;
    }

    /**
     * The online parameter as a flag: null when it is not set, else true only for "true" (any case).
     */
    public static Boolean getRemoteFlag(String key) {
        String value = Analytics2.INSTANCE.getOnlineParam(key);
        if (value == null || value.length() == 0) {
            return null;
        }
        return Boolean.parseBoolean(value.trim());
    }

    /**
     * The factor for the retry delay: 2 for no fill (MAX code 204), where asking again soon is
     * pointless, else 1.
     */
    public static int classifyError(MaxError error) {
        return error.getCode() == 204 ? 2 : 1;
    }
}
