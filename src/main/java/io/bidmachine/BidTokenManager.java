/*
 * Builds header-bidding bid tokens. generateToken picks a request builder by the placement's ad
 * format and builds an AdRequest. It then collects placement formats for the ad networks named in
 * the format's token configuration and merges the header-bidding ad units found in their extension
 * payloads. When any ad unit is found, a BidToken is stored in activeTokens by its id and its
 * expiration is started, and the id and placement are written into the caller's payload builder.
 * removeToken undoes the storing; generateToken also calls it when any step throws.
 */
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.banner.BannerRequestBuilderImpl;
import io.bidmachine.core.LogHelper;
import io.bidmachine.interstitial.InterstitialRequestBuilderImpl;
import io.bidmachine.media3.exoplayer.mediacodec.w;
import io.bidmachine.nativead.NativeRequestBuilderImpl;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.rewarded.RewardedRequestBuilderImpl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BidTokenManager {

    public static final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();
    /**
     * Token configurations keyed by AdFormat; a format with no entry gets the built-in fallback
     * below.
     */
    public static final ConcurrentHashMap tokenConfigurations = new ConcurrentHashMap<>();
    /**
     * Live tokens keyed by token id, the same value written as the payload's token hash.
     */
    public static final ConcurrentHashMap activeTokens = new ConcurrentHashMap<>();

    public static void generateToken(Context context, RequestTokenPayload.Builder tokenBuilder, AdPlacementConfig adPlacementConfig) {
        try {
            AdFormat adFormat = adPlacementConfig.getAdFormat();
            AdRequest.AdRequestBuilderImpl adRequestBuilder = null;
            // Any format other than these four leaves the builder null, so no request is built and
            // the payload builder is left untouched.
            if (adFormat instanceof AdFormat.Banner) {
                adRequestBuilder = new BannerRequestBuilderImpl(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Interstitial) {
                adRequestBuilder = new InterstitialRequestBuilderImpl(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Rewarded) {
                adRequestBuilder = new RewardedRequestBuilderImpl(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Native) {
                adRequestBuilder = new NativeRequestBuilderImpl(adPlacementConfig);
            }
            AdRequest adRequest = null;
            if (adRequestBuilder != null) {
                adRequest = adRequestBuilder.build();
            }
            if (adRequest != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);
                AdFormat adFormat1 = adPlacementConfig.getAdFormat();
                TokenConfiguration tconf = null;
                if (adFormat1 != null) {
                    tconf = (TokenConfiguration) tokenConfigurations.get(adFormat1);
                }
                if (tconf == null) {
                    // Fallback configuration: expiration time 300 and an empty ad network list.
                    tconf = TokenConfiguration.newBuilder().setExpirationTime(300).build();
                }
                HeaderBiddingPlacement.Builder hbPlacement = HeaderBiddingPlacement.newBuilder();
                List<Message.Builder> placements = (List<Message.Builder>) adRequest.collectPlacementFormats(context,
                        tconf.getAdNetworksList(), null);
                // Only display and video placement builders are searched for ad units; other
                // builder types are ignored.
                for (Message.Builder placement : placements) {
                    if (placement instanceof Placement.DisplayPlacement.Builder) {
                        addAdUnits(hbPlacement, ((Placement.DisplayPlacement.Builder) placement).getExtProtoList());
                    } else if (placement instanceof Placement.VideoPlacement.Builder) {
                        addAdUnits(hbPlacement, ((Placement.VideoPlacement.Builder) placement).getExtProtoList());
                    }
                }
                boolean emptyAdUnits = hbPlacement.getAdUnitsList().isEmpty();
                // With no ad unit collected, no token is created and the payload gets neither a
                // placement nor a hash value.
                if (!emptyAdUnits) {
                    BidToken bidToken = new BidToken(adRequest, tconf.getExpirationTime(), new w(18));
                    // Stored under the same id that becomes the token hash value, so removeToken
                    // can later find it by that value.
                    activeTokens.put(bidToken.getId(), bidToken);
                    bidToken.startExpiration();
                    tokenBuilder.getPlacementBuilder().setHbPlacement(hbPlacement);
                    tokenBuilder.setTokenHashValue(bidToken.getId());
                    LogHelper.logTagged("BidTokenManager", new BidTokenLogMessage(bidToken, 0));
                }
            }
        } catch (Throwable th) {
            // Any failure removes the token registered under the hash value currently on the
            // builder, if there is one, and stops its expiration.
            removeToken(tokenBuilder.getTokenHashValue());
        }
    }

    /**
     * Unpacks each Any as a HeaderBiddingPlacement and appends its ad units in list order. Entries
     * that fail to unpack as that type are skipped silently, and duplicate ad units are kept.
     */
    public static void addAdUnits(HeaderBiddingPlacement.Builder hbPlacement, List extProto) {
        Iterator it = extProto.iterator();
        while (it.hasNext()) {
            Any value = (Any) it.next();
            try {
                HeaderBiddingPlacement pl = (HeaderBiddingPlacement) value.unpack(HeaderBiddingPlacement.class);
                hbPlacement.addAllAdUnits(pl.getAdUnitsList());
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns the removed token, or null when no token has that id, in which case nothing else
     * happens.
     */
    public static BidToken removeToken(String tokenHashValue) {
        BidToken bidToken = (BidToken) activeTokens.remove(tokenHashValue);
        if (bidToken != null) {
            bidToken.stopExpiration();
        }
        return bidToken;
    }
}
