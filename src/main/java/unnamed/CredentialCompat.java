/*
 * Static one-line wrappers around Android platform calls for activity options, credential
 * responses and SurfaceView surface lifecycle, plus three empty methods.
 */
package unnamed;

import android.app.ActivityOptions;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.view.SurfaceView;

public abstract class CredentialCompat {
    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static ActivityOptions allowBackgroundStartsAlways(ActivityOptions activityOptions) {
        // Returns whatever the platform setter returns. This method and allowBackgroundStarts
        // differ only in the mode constant they pass, 3 here and 1 there.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(3);
    }

    public static CreateCredentialResponse createCredentialResponse(Bundle bundle) {
        return new CreateCredentialResponse(bundle);
    }

    public static Credential createCredential(Bundle bundle, String str) {
        // The parameters are passed in reverse order: the string becomes the credential type and
        // the bundle its data.
        return new Credential(str, bundle);
    }

    public static GetCredentialResponse getCredentialResponse(Credential credential) {
        return new GetCredentialResponse(credential);
    }

    public static void skip() {
    }

    public static void setLifecycleFollowsAttachment(SurfaceView surfaceView) {
        // The value 2 is handed unchanged to setSurfaceLifecycle as the platform lifecycle mode.
        surfaceView.setSurfaceLifecycle(2);
    }

    public static ActivityOptions allowBackgroundStarts(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
