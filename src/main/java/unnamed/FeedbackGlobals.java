package unnamed;

/**
 * The one FeedbackStore of the app.
 */
public final class FeedbackGlobals {
    public static final FeedbackStore store = new FeedbackStore();
}
