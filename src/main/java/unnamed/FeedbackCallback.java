package unnamed;

/**
 * Told when the feedback dialog closes, with what the user chose and typed.
 */
public interface FeedbackCallback {
    void onDismissed(FeedbackState state);
}
