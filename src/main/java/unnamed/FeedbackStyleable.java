package unnamed;

import com.bakerystory.soulbox.gp.R;

/**
 * The attributes the feedback views read, in the order they index them.
 */
public final class FeedbackStyleable {
    public static final int[] feedbackAnimView = R.styleable.FeedbackAnimView;
    public static final int[] feedbackIndicator = R.styleable.FeedbackIndicator;
}
