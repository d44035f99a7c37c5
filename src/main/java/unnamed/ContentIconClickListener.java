/*
 * Click listener that passes the clicked view and a stored icon action to one of three static Ad
 * methods, picked by an index set at construction.
 */
package unnamed;

import android.view.View;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;

public final class ContentIconClickListener implements View.OnClickListener {
    public final int index;
    public final ContentInfoIconAction action;

    public ContentIconClickListener(ContentInfoIconAction action, int i) {
        this.index = i;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        ContentInfoIconAction action = this.action;

        switch (index) {
            case 0:
                Ad.d(action, v);
                break;
            case 1:
                Ad.e(action, v);
                break;
            // Every index other than 0 and 1 routes here, so a given instance calls the same
            // method on every click.
            default:
                Ad.b(action, v);
                break;
        }
    }
}
