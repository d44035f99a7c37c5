/*
 * Click listener that passes its stored callback and the clicked view to one of eight static Ug
 * methods, picked by the kind given at construction.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final int kind;

    public IndexedClickListener(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 6 map to a through g in order. Any other value, including negatives and 7 or
        // more, falls through to h.
        switch (this.kind) {
            case 0:
                Ug.a(this.callback, view);
                return;
            case 1:
                Ug.b(this.callback, view);
                return;
            case 2:
                Ug.c(this.callback, view);
                return;
            case 3:
                Ug.d(this.callback, view);
                return;
            case 4:
                Ug.e(this.callback, view);
                return;
            case 5:
                Ug.f(this.callback, view);
                return;
            case 6:
                Ug.g(this.callback, view);
                return;
            default:
                Ug.h(this.callback, view);
                return;
        }
    }
}
