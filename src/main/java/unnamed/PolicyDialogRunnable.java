/*
 * A Runnable that chooses its action from mode at run time. Mode 0 calls Tg.a with the context and
 * flag. Any other mode builds a new PolicyDialogTask with the same three values and runs it at
 * once on the calling thread. Fields are final, so repeated runs repeat the same action.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.bakerystory.soulbox.gp.R;
import com.inmobi.media.Tg;

public final class PolicyDialogRunnable implements Runnable {

    public final int mode;

    public final Context context;
    public final boolean enabled;

    public PolicyDialogRunnable(Context context, int mode, boolean enabled) {
        this.mode = mode;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean enabled = this.enabled;
        Context context = this.context;
        // Mode 0 forwards to Tg; any other mode shows the privacy policy dialog
        switch (mode) {
            case 0:
                Tg.a(context, enabled);
                return;
            default:
                // The mode is passed on unchanged, so the task receives the exact non-zero value.
                // Calling run() directly keeps the work on the current thread.
                new PolicyDialogTask(context, mode, enabled).run();
                return;
        }
    }
}
