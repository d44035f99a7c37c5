/*
 * Static wrappers that each forward one Android call: a job builder is marked as needing storage
 * not low, audio focus is abandoned for a given request, and one method does nothing.
 */
package unnamed;

import android.app.job.JobInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class AndroidApiHelper {

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void noOp() {
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
