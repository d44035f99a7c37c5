/*
 * Forwards events from a rendering AdView and from an MraidView to one unified ad request. Load
 * failures, show failures, clicks, broken creatives and viewability events go to the request's
 * shared-state store, cast to AdProcessCallback. Successful loads go to the request itself, cast
 * to ViewAdCallback, and expiry goes through notifyExpired on the holder. URL, deeplink and
 * native-feature requests take the view's context and pass the work to DeeplinkUtils. Several
 * lifecycle callbacks, such as close, finish and appear, are left empty.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.BidMachineUtils;
import io.bidmachine.ViewAdCallback;
import io.bidmachine.ads.networks.gam_dynamic.RenderingError;
import io.bidmachine.ads.networks.mraid.OpenResultCallback;
import io.bidmachine.core.ContextResolver;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.iab.mraid.MraidViewListener;
import io.bidmachine.iab.utils.UrlOpenCallback;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.ad.view.AdViewListener;
import io.bidmachine.rendering.internal.deeplinkprocessor.NativeFeatureDeeplinkProcessor;
import io.bidmachine.rendering.model.ActionModel;
import io.bidmachine.rendering.model.BrokenCreative;
import io.bidmachine.rendering.utils.DeeplinkUtils;
import io.bidmachine.rendering.view.ActivityTracker;
import io.bidmachine.unified.UnifiedAdRequestImpl;
import io.bidmachine.util.ClickData;
import io.bidmachine.util.UrlUtils;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent;
import io.bidmachine.utils.AdError;
import io.bidmachine.utils.AdOpenCallback;

import java.lang.ref.WeakReference;
import java.util.Objects;

import unnamed.SharedStateHolder;

/**
 * Forwards rendering and MRAID view events to the unified ad callback.
 */
public final class AdaptiveRenderingListener implements AdViewListener<AdView>, MraidViewListener {

    /**
     * The only target for every forwarded event. The casts below assume this object is also a
     * SharedStateHolder and a ViewAdCallback; if it is not, a ClassCastException is thrown when
     * the matching event arrives.
     */
    public final UnifiedAdRequestImpl adCallback;

    public AdaptiveRenderingListener(@NonNull UnifiedAdRequestImpl adRequest) {
        this.adCallback = adRequest;
    }

    @Override
    public void onDialogRequested(@NonNull AdView adView, @NonNull ActionModel videoController) {
        WeakReference activityReference = ActivityTracker.currentActivity;
        // The context is resolved from the ad view's own context together with the view.
        // requireNonNull makes a null result fail here with a NullPointerException instead of
        // inside showDialog.
        Context context = ContextResolver.resolve(adView.getContext(), adView);
        Objects.requireNonNull(context);
        BidMachineUtils.showDialog(context, videoController);
    }

    /**
     * The click data goes to the store's click processing unchanged; the ad view argument is not
     * used.
     */
    @Override
    public void onAdClicked(@NonNull AdView adView, @NonNull ClickData clickData) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).processClicked(clickData);
    }

    @Override
    public void onCreativeBroken(@NonNull AdView adView, @NonNull BrokenCreative crashedModules) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).onBrokenCreativeEvent(com.facebook.appevents.g.A(crashedModules));
    }

    /**
     * A renderer load failure becomes an AdError of kind LOAD_FAILED. It carries the fixed code -1
     * and the renderer's message, and onAdShowFailed below builds its error the same way.
     */
    @Override
    public void onAdLoadFailed(@NonNull AdView adView, @NonNull RenderingError playerError) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).processLoadFail(new AdError(AdError.LOAD_FAILED, -1, playerError.message));
    }

    @Override
    public void onAdShowFailed(@NonNull AdView adView, @NonNull RenderingError playerError) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).processShowFail(new AdError(AdError.SHOW_FAILED, -1, playerError.message));
    }

    @Override
    public void onViewabilityEvent(@NonNull AdView adView, @NonNull ViewabilityEvent adEvent, @Nullable RenderingError playerError) {
        // The error stays null when no rendering error comes with the event, so the store gets the
        // viewability event alone. Otherwise the message is wrapped with code 108.
        AdError error = null;
        if (playerError != null) {
            error = new AdError(108, playerError.message);
        }
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).onNetworkViewabilityEvent(adEvent, error);
    }

    /**
     * Finishing is not forwarded, and neither are close, appear or disappear on the AdView side.
     */
    @Override
    public void onAdFinished(@NonNull AdView adView) {
    }

    @Override
    public void onShown(@NonNull MraidView interstitialAd) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).processShown();
    }

    /**
     * The MRAID error value is ignored. Expiry takes the same holder path as onAdExpired for the
     * rendering view.
     */
    @Override
    public void onExpired(@NonNull MraidView interstitialAd, @NonNull IabError mraidError) {
        ((SharedStateHolder) adCallback).notifyExpired();
    }

    @Override
    public void onClosed(@NonNull MraidView interstitialAd) {
    }

    /**
     * MRAID show errors are converted by the same helper that onLoadFailed uses before they reach
     * the store.
     */
    @Override
    public void onShowFailed(@NonNull MraidView interstitialAd, @NonNull IabError mraidError) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).processShowFail(com.facebook.appevents.g.z(mraidError));
    }

    @Override
    public void onMraidDialogRequested(@NonNull MraidView interstitialAd, @NonNull ActionModel videoController) {
        WeakReference activityReference = ActivityTracker.currentActivity;
        // The view's activity context is preferred, with its plain context used when that is null.
        // The chosen context is then resolved together with the view before the dialog is shown.
        Context context = interstitialAd.getActivityContext();
        if (context == null) {
            context = interstitialAd.getContext();
        }
        BidMachineUtils.showDialog(ContextResolver.resolve(context, interstitialAd), videoController);
    }

    @Override
    public void onExpanded(@NonNull MraidView interstitialAd) {
    }

    @Override
    public void onAdClosed(@NonNull AdView adView) {
    }

    @Override
    public void onAdAppeared(@NonNull AdView adView) {
    }

    @Override
    public void onOpenUrl(@NonNull MraidView interstitialAd, @NonNull String url, @NonNull UrlOpenCallback openListener) {
        // Plain URL opening reports no click here. The request and the MRAID listener are wrapped
        // in AdOpenCallback, which receives the outcome.
        Context context = interstitialAd.getContext();
        Objects.requireNonNull(context);
        DeeplinkUtils.openUrl(context, url, new AdOpenCallback(adCallback, openListener));
    }

    @Override
    public void onOpenNativeFeature(@NonNull MraidView interstitialAd, @NonNull String url, @NonNull UrlOpenCallback openListener) {
        // The click is reported before the URL is processed, so it is counted even if the native
        // feature then fails to open.
        adCallback.onAdClicked();
        Context context = interstitialAd.getContext();
        Objects.requireNonNull(context);
        // This method and onOpenDeeplink differ only in this constructor argument (1 here, 0
        // there) and in which DeeplinkUtils processor handles the parsed URL.
        OpenResultCallback callback = new OpenResultCallback(openListener, 1);
        NativeFeatureDeeplinkProcessor processor = DeeplinkUtils.nativeFeatureProcessor;
        processor.process(context, UrlUtils.parseUrl(url), callback);
    }

    @Override
    public void onOpenDeeplink(@NonNull MraidView interstitialAd, @NonNull String url, @NonNull UrlOpenCallback openListener) {
        // As with native features, the click is reported before the deeplink is processed.
        adCallback.onAdClicked();
        Context context = interstitialAd.getContext();
        Objects.requireNonNull(context);
        OpenResultCallback callback = new OpenResultCallback(openListener, 0);
        NativeFeatureDeeplinkProcessor processor = DeeplinkUtils.deeplinkProcessor;
        processor.process(context, UrlUtils.parseUrl(url), callback);
    }

    @Override
    public void onMessage(@NonNull MraidView interstitialAd, @NonNull String params) {
    }

    @Override
    public void onAdDisappeared(@NonNull AdView adView) {
    }

    /**
     * Both load paths, this AdView one and the MRAID onLoaded, hand the loaded view itself to
     * onViewLoaded.
     */
    @Override
    public void onAdLoaded(@NonNull AdView adView) {
        ((ViewAdCallback) adCallback).onViewLoaded(adView);
    }

    /**
     * Rendering-view expiry and MRAID expiry both end in notifyExpired on the holder.
     */
    @Override
    public void onAdExpired(@NonNull AdView adView) {
        ((SharedStateHolder) adCallback).notifyExpired();
    }

    @Override
    public void onLoaded(@NonNull MraidView interstitialAd) {
        ((ViewAdCallback) adCallback).onViewLoaded(interstitialAd);
    }

    /**
     * An MRAID load error reaches the store's load-fail processing only after conversion by the
     * helper also used for show failures.
     */
    @Override
    public void onLoadFailed(@NonNull MraidView interstitialAd, @NonNull IabError mraidError) {
        ((AdProcessCallback) ((SharedStateHolder) adCallback).store).processLoadFail(com.facebook.appevents.g.z(mraidError));
    }
}
