/*
 * Consumer that passes each value to a FragmentManager static method chosen by kind. Kind 0 takes
 * a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any other kind a
 * PictureInPictureModeChangedInfo. The value given to accept must match the kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentConsumer implements Consumer {
    public final int kind;
    /**
     * Passed as the first argument on every forwarded call.
     */
    public final FragmentManager manager;

    public FragmentConsumer(FragmentManager fragmentManager, int i) {
        this.kind = i;
        this.manager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FragmentManager.e(this.manager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(this.manager, (Integer) obj);
                return;
            case 2:
                FragmentManager.d(this.manager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.c(this.manager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
