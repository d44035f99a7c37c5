package unnamed;

import android.view.View;

/**
 * MREC view tasks: kind 0 hides the view, 1 reloads after the ad closed, 2 retries a failed load.
 */
public final class AdViewTask implements Runnable {
    public final MrecAdView mrec;
    public final int kind;

    public AdViewTask(MrecAdView mrec, int kind) {
        this.mrec = mrec;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            mrec.adView.setVisibility(View.GONE);
            return;
        }
        mrec.loaded = false;
        mrec.adView.loadAd();
    }
}
