/*
 * Runs one of three actions on a view: focus it and schedule the soft keyboard, show the soft
 * keyboard, or pass the view to a static helper.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.ironsource.W2$a;

public final class ViewTask implements Runnable {
    public final int selector;
    public final View view;

    public ViewTask(View view, int i) {
        this.selector = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        View view = this.view;
        switch (i) {
            case 0:
                view.requestFocus();
                // Showing the keyboard is posted as a separate task, so it runs on a later pass of
                // the view's message queue, after the focus request.
                view.post(new ViewTask(view, 1));
                return;
            case 1:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            default:
                // Any selector other than 0 or 1 goes to W2$a.b.
                W2$a.b(view);
                return;
        }
    }
}
