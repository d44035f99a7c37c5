/*
 * Runs one of nine UI actions chosen by an integer type, on a target and an argument that each
 * case casts to the class it expects. Types 0 to 2 pass a payload, event or result to the
 * FullScreenAd listener. Types 3 and 4 show a close button or attach and present an AdView. Types
 * 5 and 6 register the HTML or video view with a measurer, 7 creates and loads an ElementView
 * once, and any other value sets a RenderingView background. A target or argument of the wrong
 * class for its type fails with ClassCastException when execute runs.
 */
package io.bidmachine.rendering.ad.fullscreen;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.facebook.internal.d0;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.Task;
import io.bidmachine.rendering.internal.adform.html.HtmlAdForm;
import io.bidmachine.rendering.internal.adform.video.VideoAdForm;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.ElementController;
import io.bidmachine.rendering.internal.controller.ElementViewListener;
import io.bidmachine.rendering.internal.view.ElementView;
import io.bidmachine.rendering.measurer.AdMeasurer;
import io.bidmachine.rendering.model.EventInfo;
import io.bidmachine.rendering.model.PhaseModel;
import io.bidmachine.rendering.model.ResultInfo;
import io.bidmachine.rendering.view.RenderingView;
import io.bidmachine.util.Payload;
import io.bidmachine.util.ViewUtils;

public final class FullScreenTask implements Task {

    /**
     * Selects the branch in execute; every value outside 0 to 7 falls through to the background
     * case.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument must match the classes cast in the branch for this type; for example,
     * type 5 needs an HtmlAdForm and a ViewGroup.
     */
    public FullScreenTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void execute() {
        switch (type) {
            case 0: {
                final FullScreenAd ad = (FullScreenAd) target;
                final Payload payload = (Payload) argument;
                // The listener is read when the task runs, not when it is built, so one set or
                // cleared in between decides the outcome; a null listener drops the payload.
                final d0 listener = ad.listener;
                if (listener != null) {
                    listener.z(ad, payload);
                }
                break;
            }
            case 1: {
                final FullScreenAd ad = (FullScreenAd) target;
                final EventInfo eventInfo = (EventInfo) argument;
                // Same pattern as type 0: the EventInfo is dropped silently when no listener is
                // set, and type 2 does the same with a ResultInfo.
                final d0 listener = ad.listener;
                if (listener != null) {
                    listener.o(ad, eventInfo);
                }
                break;
            }
            case 2: {
                final FullScreenAd ad = (FullScreenAd) target;
                final ResultInfo resultInfo = (ResultInfo) argument;
                final d0 listener = ad.listener;
                if (listener != null) {
                    listener.i(ad, resultInfo);
                }
                break;
            }
            case 3:
                final AdView adView = (AdView) target;
                final ElementView closeButton = (ElementView) argument;
                // The button is added with match-parent params only when the AdView is not already
                // its parent, so a repeated type-3 task does not add it again.
                if (closeButton.getParent() != adView) {
                    ViewUtils.addView(adView, closeButton, ViewUtils.matchParentParams());
                }
                ViewUtils.show(closeButton);
                // Raising the button draws it above the ad content already in the AdView and makes
                // it the first child to receive touches.
                closeButton.bringToFront();
                final ElementController elementController = closeButton.controller;
                // Visibility is reported false and then true, in that order, so the controller is
                // left holding true while the button shows.
                elementController.updateVisibility(false);
                elementController.updateVisibility(true);
                break;
            case 4:
                final ElementController view2Manager = (ElementController) target;
                final AdView adView2 = (AdView) argument;
                // The controller attaches first, so the element is in the container before shown
                // is set, viewability tracking starts and onPresented is called.
                view2Manager.attach(adView2, adView2.container);
                adView2.shown = true;
                adView2.viewabilityHandler.start();
                adView2.onPresented();
                break;
            case 5:
                final HtmlAdForm htmlAdForm = (HtmlAdForm) target;
                final ViewGroup htmlRootContainer = (ViewGroup) argument;
                final MraidAdView mraidAdView = htmlAdForm.mraidAdView;
                final AdMeasurer htmlAdMeasurer = htmlAdForm.measurer;
                // Registration needs both the measurer and the web view; if either is still null
                // the step is skipped and is not retried here, and type 6 does the same for the
                // video player view.
                if (htmlAdMeasurer != null && mraidAdView != null) {
                    htmlAdMeasurer.registerAdView(mraidAdView.getWebView(), htmlRootContainer);
                }
                break;
            case 6:
                final VideoAdForm videoAdForm = (VideoAdForm) target;
                final ViewGroup videoRootContainer = (ViewGroup) argument;
                final VideoPlayer videoPlayer = videoAdForm.player;
                final AdMeasurer videoAdMeasurer = videoAdForm.measurer;
                if (videoAdMeasurer != null && videoPlayer != null) {
                    videoAdMeasurer.registerAdView(videoPlayer.getPlayerView(), videoRootContainer);
                }
                break;
            case 7:
                final AdController viewManager = (AdController) target;
                final PhaseModel phase = (PhaseModel) argument;
                // The ElementView is created only once per AdController, so a second type-7 task
                // with another phase keeps the existing view and does not load again.
                if (viewManager.elementView == null) {
                    viewManager.elementView = new ElementView(
                            viewManager.context,
                            phase,
                            viewManager.params
                    );
                    // The listener is set before load is called, so events raised during loading
                    // reach the ElementViewListener.
                    viewManager.elementView.setListener(new ElementViewListener(viewManager));
                    final ElementView newView = viewManager.elementView;
                    io.bidmachine.media3.common.audio.c.b(newView.logTag, "load", false);
                    newView.controller.load();
                }
                break;
            // Type 8 and every unknown value land here, so an unexpected type casts its target to
            // RenderingView and its argument to Drawable.
            case 8:
            default:
                ((RenderingView) target).setBackground((Drawable) argument);
                break;
        }
    }
}
