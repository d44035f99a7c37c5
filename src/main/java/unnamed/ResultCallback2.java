package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bakerystory.soulbox.gp.R;

/**
 * One screenshot card of the feedback form: a picked screenshot with a remove button, or the empty
 * card that adds one.
 */
public final class ResultCallback2 {
    public final ViewGroup container;
    public final ImageView thumbnail;
    public final ImageView removeButton;

    public ResultCallback2(ViewGroup container) {
        this.container = container;
        this.thumbnail = container.findViewById(R.id.feedback_shot_card_image);
        this.removeButton = container.findViewById(R.id.feedback_shot_card_remove);
    }

    public final void showScreenshot(Bitmap screenshot, View.OnClickListener removeListener) {
        container.setVisibility(View.VISIBLE);
        thumbnail.setImageBitmap(screenshot);
        removeButton.setVisibility(View.VISIBLE);
        removeButton.setOnClickListener(removeListener);
    }

    public final void showPlaceholder() {
        container.setVisibility(View.VISIBLE);
        thumbnail.setImageBitmap(null);
        removeButton.setVisibility(View.GONE);
        removeButton.setOnClickListener(null);
    }
}
