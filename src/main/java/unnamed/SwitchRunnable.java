/*
 * Bundles many unrelated deferred actions into one Runnable class: the constructor stores a target
 * and an action index, and run casts the target to the type that index expects before acting on
 * it. Most cases forward to a static helper on a library class; a few act directly, such as
 * syncing a dropdown's popup state, deactivating a control or running a task built on the spot.
 * Creator and index must agree, since a mismatched target shows up only when run executes, as a
 * ClassCastException.
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.room.InvalidationTracker;

import com.adsurge.adn.k.M;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.ixtafen.sdkx.extension.GoogleBillingHelper;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.M8;
import com.inmobi.media.Q5;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.renlarix.sdk.RenlaRix;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.SdkInitListener;
import com.renlarix.sdk.internal.IntervalTaskRunner;

import net.pubnative.lite.sdk.mraid.MRAIDInterstitial;
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

/**
 * Runs one of several deferred actions on its target, chosen by {@code kind}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Fixed at construction, so each instance always performs the same action.
     */
    public final int kind;
    public final Object target;


    public SwitchRunnable(Object o1, int i) {
        this.kind = i;
        this.target = o1;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Kinds 0 and 1, 3 and 4, and 6 and 7 each target same-named classes from two
            // packages; the fully qualified casts keep them apart.
            case 0 -> DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) target);
            case 1 -> androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.Q((androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector) target);
            case 2 -> DefaultAudioSink.c((DefaultAudioSink) target);
            case 3 -> DefaultTimeBar.b((DefaultTimeBar) target);
            case 4 -> androidx.media3.ui.DefaultTimeBar.b((androidx.media3.ui.DefaultTimeBar) target);
            // The task is built and run at once on the calling thread, not posted elsewhere.
            case 5 -> new DialogDismissTask((FeedbackDialog3) target).run();
            case 6 -> DownloadHelper.g((DownloadHelper) target);
            case 7 -> com.google.android.exoplayer2.offline.DownloadHelper.g((com.google.android.exoplayer2.offline.DownloadHelper) target);
            case 8 -> {
                final DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                // The popup state is read once and that same value both updates the delegate and
                // is stored as lastPopupShowing, so the two cannot disagree.
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updatePopupState(popupShowing);
                delegate.lastPopupShowing = popupShowing;
            }
            case 9 -> new DialogDismissTask((RateDialog) target).run();
            // Only deactivates; no case here turns the control back on.
            case 10 -> ((SwitchHolder) target).control.setActive(false);
            case 11 -> FullyDrawnReporter.a((FullyDrawnReporter) target);
            case 12 -> GoogleBillingHelper.i((GoogleBillingHelper) target);
            case 13 -> HyBidEndCardView.e((HyBidEndCardView) target);
            case 14 -> InMobiAudio.a((InMobiAudio) target);
            case 15 -> ((PendingAction) target).invoke();
            case 16 -> IntervalTaskRunner.a((IntervalTaskRunner) target);
            case 17 -> InvalidationTracker.a((InvalidationTracker) target);
            case 18 -> LevelPlayNativeAd.c((LevelPlayNativeAd) target);
            case 19 -> ((M.c) target).a();
            // The target is cast to Q5, while the static helper that receives it lives on M8.
            case 20 -> M8.a((Q5) target);
            case 21 -> MRAIDInterstitial.t0((MRAIDInterstitial) target);
            case 22 -> MaxAdPlacer.c((MaxAdPlacer) target);
            case 23 -> MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) target);
            case 24 -> MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) target);
            case 25 -> MaxNativeAdView.c((MaxNativeAdView) target);
            case 26 -> new AppOpenShowTask((AppOpenAdController) target).run();
            case 27 -> MessagingServiceImpl.d((CommunicatorMessageImpl) target);
            // Here the target is an SdkInitListener handed to a static RenlaRix helper, not an SDK
            // instance.
            case 28 -> RenlaRix.a((SdkInitListener) target);
            // Every kind outside 0 to 28, negatives included, ends here and treats target as a
            // RenlaRixBannerAd.
            default -> RenlaRixBannerAd.e((RenlaRixBannerAd) target);
        }
    }
}
