package unnamed;

import com.cynevel.Soul.ReferrerHandler;
import com.cynevel.SoulSdk;

/**
 * Hands the install referrer read at start (SoulSdk.initNative) to SoulSdk, where getShareUrl
 * gives it to the game. Either outcome ends the setup; after an error the stored URL stays "".
 */
public final class ReferrerResultCallback implements ReferrerHandler.ReferrerCallback {

    @Override
    public void onSuccess(String referrerString) {
        // The URL is stored before the setup is marked finished, so getShareUrl never returns ""
        // for a referrer that was read.
        SoulSdk.setReferrerUrl(referrerString);
        SoulSdk.markReferrerSetupFinished();
    }

    @Override
    public void onError(String error) {
        SoulSdk.markReferrerSetupFinished();
    }
}
