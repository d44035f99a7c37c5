/*
 * Static wrappers that set spatialization fields on an AudioAttributes.Builder, changing the
 * builder that is passed in and returning nothing.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioSpatializationHelper {
    public static void setSpatializationAuto(AudioAttributes.Builder builder) {
        // These builder setters exist only on newer API levels, so callers must check the SDK
        // version before calling any of them.
        builder.setSpatializationBehavior(0);
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int i) {
        builder.setSpatializationBehavior(i);
    }

    public static void setContentSpatialized(AudioAttributes.Builder builder, boolean z) {
        builder.setIsContentSpatialized(z);
    }

    public static void setContentNotSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
