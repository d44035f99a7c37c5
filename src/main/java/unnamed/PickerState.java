package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A registered image picker and the card waiting for its result.
 */
public final class PickerState {
    public ActivityResultLauncher launcher;
    public ShotPickCallback callback;
}
