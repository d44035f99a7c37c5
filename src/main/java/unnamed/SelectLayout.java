package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.bakerystory.soulbox.gp.R;

/**
 * The select step of the main page: the option buttons, and the other and confirm buttons.
 */
public final class SelectLayout {
    public final ViewGroup container;
    public final ViewGroup secondaryContainer;
    public final View confirmView;
    public final View otherView;

    public SelectLayout(NestedScrollView parent) {
        this.container = parent.findViewById(R.id.feedback_select_container);
        this.secondaryContainer = parent.findViewById(R.id.feedback_select_secondary_container);
        this.confirmView = parent.findViewById(R.id.feedback_select_confirm);
        this.otherView = parent.findViewById(R.id.feedback_select_other);
    }
}
