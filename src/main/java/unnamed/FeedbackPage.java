package unnamed;

import android.view.View;

/**
 * A page of the feedback dialog: FeedbackPageHost inflates its layout and calls onShown each time it
 * shows it.
 */
public interface FeedbackPage {
    View getView();

    int getLayoutId();

    void onShown();
}
