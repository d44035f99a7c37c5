/*
 * Shows an ad dialog when an ad is available and records whether the call led to one. It also acts
 * as a Play Services task listener that calls PlayStoreLauncher.openPlayStore when a task fails or
 * completes unsuccessfully. The stored activity hosts the dialog and is also passed to the Play
 * Store launch.
 */
package unnamed;

import android.app.Activity;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.FileDownloader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class AdCardListener implements OnCompleteListener, OnFailureListener {
    public final Activity activity;

    public AdCardListener(Activity activity) {
        this.activity = activity;
    }

    public void showAd(boolean hasAd, DialogConfig config) {
        IxtafenLog.logLibInfo("IxtafenAdCard", "hasAd=" + hasAd);
        // Both the ad flag and a non-null config are needed; if either is missing, ad_call is
        // tracked as false and nothing is shown.
        if (hasAd && config != null) {
            AdCardManager.trackEvent("ad_call", true, null);
            NacDialog dialog = new NacDialog(this.activity, config);
            dialog.adListener = new AdListener2(this.activity);
            dialog.show();
            System.currentTimeMillis();
            FileDownloader downloader = AdCardManager.downloader;
            // Advances once per dialog shown here; the no-ad path leaves it unchanged.
            AdCardManager.sceneIndex++;
            return;
        }
        AdCardManager.trackEvent("ad_call", false, null);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // A task that completes without success takes the same fallback as onFailure; a successful
        // one does nothing.
        if (!task.isSuccessful()) {
            PlayStoreLauncher.openPlayStore(this.activity);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        PlayStoreLauncher.openPlayStore(this.activity);
    }
}
