package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.ixtafen.sdkx.NativeAdParams;

/**
 * Puts the native ad, rendered for params, over the activity's content: at the bottom or top
 * (alignBottom) with the given vertical margin, size and start margin. A view shown earlier is
 * replaced.
 */
public final class ShowNativeTask implements Runnable {
    public final NativeAd2 nativeAd;
    public final NativeAdParams params;
    public final MaxAd ad;

    public ShowNativeTask(NativeAd2 nativeAd, NativeAdParams params, MaxAd ad) {
        this.nativeAd = nativeAd;
        this.params = params;
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad == null) {
            return;
        }
        new NativeCloseTask(nativeAd, 0).run();
        View view = nativeAd.render(params, ad);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.getWidth(), params.getHeight());
        layoutParams.gravity = (params.getAlignBottom() ? Gravity.BOTTOM : Gravity.TOP) | Gravity.START;
        layoutParams.setMarginStart(params.getMarginStart());
        if (params.getAlignBottom()) {
            layoutParams.bottomMargin = params.getMarginVertical();
        } else {
            layoutParams.topMargin = params.getMarginVertical();
        }
        ViewGroup content = nativeAd.activity.findViewById(android.R.id.content);
        content.addView(view, layoutParams);
        nativeAd.adView = view;
    }
}
