package unnamed;

/**
 * Where the feedback dialogs pick screenshots: the image picker its host registered, if any.
 */
public final class ScreenshotHost {
    public PickerState pickerState;
}
