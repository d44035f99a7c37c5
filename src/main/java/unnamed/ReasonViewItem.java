package unnamed;

import android.view.LayoutInflater;

import java.util.ArrayList;

/**
 * A scene of the chosen reason on the main page: one option button for each of its options.
 */
public final class ReasonViewItem {
    public final Scene scene;
    public final ArrayList options = new ArrayList();

    public ReasonViewItem(FeedbackPresenter presenter, Scene scene, LayoutInflater inflater) {
        this.scene = scene;
        for (Object option : scene.subtypes) {
            options.add(new FeedbackOptionClickListener(presenter, scene, (FeedbackOption) option, inflater));
        }
    }
}
