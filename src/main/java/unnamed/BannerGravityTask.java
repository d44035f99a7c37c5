package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Kind 0 shows the banner in activity at gravity: the view is made for that activity when it has
 * none there yet (and loaded), moved to the gravity and made visible.
 */
public final class BannerGravityTask implements Runnable {
    public final ApplovinMaxBannerAd banner;
    public final int gravity;
    public final Activity activity;
    public final int kind;

    public BannerGravityTask(ApplovinMaxBannerAd banner, int gravity, Activity activity, int kind) {
        this.banner = banner;
        this.gravity = gravity;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MaxAdView view = banner.adView;
        if (view == null || view.getContext() != activity) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = banner.createAdView(activity);
            banner.adView = view;
            banner.loadAd();
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
        if (view.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
        view.setVisibility(View.VISIBLE);
    }
}
