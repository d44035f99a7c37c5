package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The headless fragment that showFeedbackDialog adds to the activity (tag "FeedbackLifecycle"); the
 * feedback form reports its closing to it. The tree says nothing more of what it does.
 */
public final class FeedbackLifecycleFragment extends Fragment implements FeedbackCallback {
    @Override
    public final void onDismissed(FeedbackState state) {
    }
}
