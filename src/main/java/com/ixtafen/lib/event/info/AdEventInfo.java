/*
 * Collects the details of one ad event and turns them into an Android Bundle for logging. The
 * constructor fills the mediation label from a process-wide cached value, and detects it from the
 * classes on the classpath the first time. The nested Builder then sets the other fields on that
 * same instance. toBundle writes each string field only when it is non-empty, and revenue only
 * when it is above zero, so unset fields leave no key.
 */
package com.ixtafen.lib.event.info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ClassChecker;
import unnamed.SdkConfigHolder;

public class AdEventInfo {
    /**
     * Fields are package-private so the nested Builder can set them directly; null or empty values
     * are left out of the bundle.
     */
    @Nullable
    String adMediation;
    @Nullable
    String adProvider;
    @Nullable
    String adType;
    @Nullable
    String adUnit;
    @Nullable
    String adId;
    @Nullable
    String flags;
    /**
     * Stays 0 unless a positive value is set, and 0 means the bundle gets no revenue key.
     */
    double revenue;

    @NonNull
    public final String eventName;

    public AdEventInfo(@NonNull String eventName) {
        // Detect the mediation SDK once by the adapter classes present, then cache it
        String mediator = SdkConfigHolder.mediator;
        // The first adapter class found decides the label; if none is found, the fallback label is
        // cached too, so later constructions skip every class check.
        if (mediator == null) {
            if (ClassChecker.isClassAvailable("com.applovin.mediation.adapters.UnityAdsMediationAdapter")) {
                mediator = "MAX";
                SdkConfigHolder.mediator = "MAX";
            } else if (ClassChecker.isClassAvailable("com.google.ads.mediation.unity.UnityAdapter")) {
                mediator = "AdMob";
                SdkConfigHolder.mediator = "AdMob";
            } else if (ClassChecker.isClassAvailable("com.anythink.core.api.ATSDK")) {
                mediator = "TopON";
                SdkConfigHolder.mediator = "TopON";
            } else if (ClassChecker.isClassAvailable("com.huawei.hms.ads.HwAds")) {
                mediator = "Huawei";
                SdkConfigHolder.mediator = "Huawei";
            } else {
                mediator = "Other";
                SdkConfigHolder.mediator = "Other";
            }
        }
        this.adMediation = mediator;
        this.eventName = eventName;
    }

    /**
     * eventName is not written into the bundle; callers read it from the public field.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        if (adId != null && !adId.isEmpty()) {
            bundle.putString("ad_id", adId);
        }
        if (adType != null && !adType.isEmpty()) {
            bundle.putString("ad_type", adType);
        }
        if (adProvider != null && !adProvider.isEmpty()) {
            bundle.putString("ad_provider", adProvider);
        }
        if (adUnit != null && !adUnit.isEmpty()) {
            bundle.putString("ad_unit", adUnit);
        }
        if (flags != null && !flags.isEmpty()) {
            bundle.putString("flags", flags);
        }
        if (adMediation != null && !adMediation.isEmpty()) {
            bundle.putString("ad_mediation", adMediation);
        }
        if (revenue > 0) {
            bundle.putDouble("revenue", revenue);
        }
        return bundle;
    }

    public static class Builder {
        private final AdEventInfo adEventInfo;

        public Builder(@NonNull String eventName) {
            this.adEventInfo = new AdEventInfo(eventName);
        }

        /**
         * Returns the same instance the builder holds, so setters called after build still change
         * it.
         */
        public AdEventInfo build() {
            return adEventInfo;
        }

        public Builder setAdId(String adId) {
            adEventInfo.adId = adId;
            return this;
        }

        /**
         * Replaces the label detected in the constructor; null or empty drops ad_mediation from
         * the bundle.
         */
        public Builder setAdMediation(String adMediation) {
            adEventInfo.adMediation = adMediation;
            return this;
        }

        public Builder setAdProvider(String adProvider) {
            adEventInfo.adProvider = adProvider;
            return this;
        }

        public Builder setAdType(String adType) {
            adEventInfo.adType = adType;
            return this;
        }

        public Builder setAdUnit(String adUnit) {
            adEventInfo.adUnit = adUnit;
            return this;
        }

        /**
         * A null argument keeps the current flags, so flags cannot be cleared through the builder.
         */
        public Builder setFlags(String flags) {
            if (flags != null) {
                adEventInfo.flags = flags;
            }
            return this;
        }

        /**
         * Overwrites any flags set earlier, since both branches go through setFlags with a
         * non-null value.
         */
        public Builder setHasAd(boolean hasAd) {
            if (hasAd) {
                return setFlags("has_ad");
            }
            return setFlags("no_ad");
        }

        /**
         * Zero or negative amounts are ignored and keep the earlier revenue.
         */
        public Builder setRevenue(double revenue) {
            if (revenue > 0) {
                adEventInfo.revenue = revenue;
            }
            return this;
        }
    }
}
