/*
 * Wraps an AdListener, and every callback forwards to the wrapped listener before doing anything
 * else. With type 1, each callback also logs the event through SdkCore, and load or show failures
 * are logged as errors. With type 0, only revenue callbacks do extra work: they report the revenue
 * to Adjust when the raw info is a MaxAd. Any type other than 0 logs revenue callbacks.
 */
package unnamed;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdRevenue;
import com.ixtafen.sdkx.WrapAdListener;

import java.util.Locale;

public final class LoggingAdListener extends WrapAdListener {
    public final int type;

    public LoggingAdListener(AdListener listener, int type) {
        super(listener);
        this.type = type;
    }

    /**
     * Builds a one-line summary of an ad. A null revenue counts as 0, and the revenue part appears
     * only when the value is positive. For example, unit "u1", type BANNER, network "N" and
     * revenue 0.002 give "unitId:u1 type:banner network:N revenue:0.002". With no revenue the
     * string ends in a trailing space.
     */
    public static String describeAd(Ad ad) {
        AdRevenue revenue = ad.getRevenue();
        double value;
        if (revenue != null) {
            value = revenue.getValue();
        } else {
            value = 0.0;
        }
        String revenueText = value > 0.0 ? "revenue:" + value : "";
        String adUnitId = ad.getAdUnitId();
        String typeName = ad.getType().toString().toLowerCase(Locale.ROOT);
        typeName.getClass();
        return "unitId:" + adUnitId + " type:" + typeName + " network:" + ad.getNetworkName() + " " + revenueText;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Only type 1 null-checks the ad and logs. Because super runs first, the wrapped listener
        // is already notified even if building the log text throws.
        switch (type) {
            case 1:
                ad.getClass();
                super.onAdClicked(ad);
                SdkCore.logInfo("onAdClicked ".concat(describeAd(ad)));
                return;
            default:
                super.onAdClicked(ad);
                return;
        }
    }

    @Override
    public void onAdClosed(Ad ad) {
        switch (type) {
            case 1:
                ad.getClass();
                super.onAdClosed(ad);
                SdkCore.logInfo("onAdClosed ".concat(describeAd(ad)));
                return;
            default:
                super.onAdClosed(ad);
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(Ad ad, Exception e) {
        switch (type) {
            case 1:
                ad.getClass();
                e.getClass();
                super.onAdFailedToLoad(ad, e);
                // Concatenation turns a null exception message into the text "null" rather than
                // failing.
                SdkCore.logError("onAdFailedToLoad " + describeAd(ad) + " msg:" + e.getMessage());
                return;
            default:
                super.onAdFailedToLoad(ad, e);
                return;
        }
    }

    @Override
    public void onAdFailedToShow(Ad ad, Exception e) {
        switch (type) {
            case 1:
                ad.getClass();
                e.getClass();
                super.onAdFailedToShow(ad, e);
                SdkCore.logError("onAdFailedToShow " + describeAd(ad) + " msg:" + e.getMessage());
                return;
            default:
                super.onAdFailedToShow(ad, e);
                return;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        switch (type) {
            case 1:
                ad.getClass();
                super.onAdLoaded(ad);
                SdkCore.logInfo("onAdLoaded ".concat(describeAd(ad)));
                return;
            default:
                super.onAdLoaded(ad);
                return;
        }
    }

    @Override
    public void onAdRequest(Ad ad) {
        switch (type) {
            case 1:
                ad.getClass();
                super.onAdRequest(ad);
                SdkCore.logInfo("onAdRequest ".concat(describeAd(ad)));
                return;
            default:
                super.onAdRequest(ad);
                return;
        }
    }

    @Override
    public final void onAdRevenue(Ad ad) {
        // Unlike the other callbacks, this one null-checks the ad for every type.
        int type = this.type;
        ad.getClass();
        switch (type) {
            // Type 0 reports revenue to Adjust in USD instead of logging it. Raw info that is not
            // a MaxAd is skipped.
            case 0:
                super.onAdRevenue(ad);
                MaxAd rawInfo = ad.getRawInfo() instanceof MaxAd ? (MaxAd) ad.getRawInfo() : null;
                AdRevenue revenue = ad.getRevenue();
                if (rawInfo != null && revenue != null) {
                    // The fixed source name tags this revenue as coming from AppLovin MAX.
                    AdjustAdRevenue adjustRevenue = new AdjustAdRevenue("applovin_max_sdk");
                    // The revenue value is passed through unchanged and labelled USD.
                    adjustRevenue.setRevenue(revenue.getValue(), "USD");
                    adjustRevenue.setAdRevenueNetwork(rawInfo.getNetworkName());
                    adjustRevenue.setAdRevenueUnit(rawInfo.getAdUnitId());
                    adjustRevenue.setAdRevenuePlacement(rawInfo.getPlacement());
                    Adjust.trackAdRevenue(adjustRevenue);
                    return;
                }
                return;
            default:
                super.onAdRevenue(ad);
                // Reached by every type other than 0, not only type 1.
                SdkCore.logInfo("onAdRevenue ".concat(describeAd(ad)));
                return;
        }
    }

    @Override
    public void onAdRewarded(Ad ad) {
        switch (type) {
            case 1:
                ad.getClass();
                super.onAdRewarded(ad);
                SdkCore.logInfo("onAdRewarded ".concat(describeAd(ad)));
                return;
            default:
                super.onAdRewarded(ad);
                return;
        }
    }

    @Override
    public void onAdShown(Ad ad) {
        switch (type) {
            case 1:
                ad.getClass();
                super.onAdShown(ad);
                SdkCore.logInfo("onAdShown ".concat(describeAd(ad)));
                return;
            default:
                super.onAdShown(ad);
                return;
        }
    }
}
