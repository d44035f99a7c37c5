/*
 * Moves an AdView between its placement and a separate activity, with the step chosen by type.
 * Type 0 saves the view's parent (weakly) and layout params in the AdView's adLogger, then starts
 * an activity for ExpandActivity. Type 1 empties the view and its container, and types 2, 3 and
 * others put the view back into the saved parent and hand the collapse to the main controller. A
 * restore acts only on what type 0 saved, and a failed launch schedules the restore itself.
 */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.appevents.j;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.rendering.internal.Task;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.AdLogger;
import io.bidmachine.rendering.internal.controller.ElementController;
import io.bidmachine.util.UiUtils;
import io.bidmachine.util.ViewUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ExpandCollapseTask implements Task {

    public final int type;
    public final AdView adView;

    public ExpandCollapseTask(AdView adView, int type) {
        this.type = type;
        this.adView = adView;
    }

    @Override
    public void execute() {
        switch (type) {
            case 0:
                final AdLogger logger = adView.adLogger;
                ViewGroup parent = null;
                final ViewParent viewParent = adView.getParent();
                // A parent that is not a ViewGroup, or no parent at all, leaves the adLogger
                // unchanged, so a later restore uses whatever was saved before, if anything.
                if (viewParent instanceof ViewGroup) {
                    parent = (ViewGroup) viewParent;
                }
                if (parent != null) {
                    // Held weakly so the saved placement does not keep the parent alive during
                    // expansion; if the parent has been collected, the restore skips re-adding.
                    logger.parentRef = new WeakReference<>(parent);
                    logger.layoutParams = adView.getLayoutParams();
                    parent.indexOfChild(adView);
                }
                try {
                    com.facebook.appevents.g.b_3 = new WeakReference<>(adView);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(adView.getContext(), j.b(adView.getContext(), ExpandActivity.class));
                } catch (Throwable error) {
                    adView.onExpandFailed();
                    UiUtils.runOnUiThread(new ExpandCollapseTask(adView, 2));
                }
                break;
            case 1:
                adView.container.removeAllViews();
                adView.removeAllViews();
                break;
            case 2:
            case 3:
            default:
                final AdLogger logger2 = adView.adLogger;
                // The saved parent may have been collected; the view then stays detached, but the
                // saved state is still cleared below.
                final Reference parentRef = (WeakReference) logger2.parentRef;
                if (parentRef != null) {
                    final ViewGroup parentPlacement = (ViewGroup) parentRef.get();
                    if (parentPlacement != null) {
                        ViewUtils.addView(parentPlacement, adView, (ViewGroup.LayoutParams) logger2.layoutParams);
                    }
                }
                final Reference oldParentRef = (WeakReference) logger2.parentRef;
                if (oldParentRef != null) {
                    oldParentRef.clear();
                }
                // With both fields cleared, a second restore without a new expand leaves the
                // hierarchy alone and only repeats the log and controller step.
                logger2.parentRef = null;
                logger2.layoutParams = null;
                final AdController controller = adView.controller;
                io.bidmachine.media3.common.audio.c.b(controller.logTag, "onCollapsed", false);
                final ElementController mainController = controller.mainController;
                final io.bidmachine.media3.extractor.flv.b collapseAction = new io.bidmachine.media3.extractor.flv.b(11);
                // The b step is executed only when the controller has a main ElementController;
                // otherwise only the log line is written.
                if (mainController != null) {
                    collapseAction.execute(mainController);
                }
                break;
        }
    }

    // Reports the intent to SafeDK as an ad click before starting the activity.
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before either the click report or the launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }
}
