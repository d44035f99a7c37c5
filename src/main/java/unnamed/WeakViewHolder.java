/*
 * Holds a view weakly together with a string key, so keeping this object does not keep the view
 * alive.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {

    public final WeakReference viewRef;
    public final String key;

    public WeakViewHolder(View view, String key) {
        this.viewRef = new WeakReference<>(view);
        this.key = key;
    }

    /**
     * Returns null once the view has been garbage collected, so callers must check the result.
     */
    public final View getView() {
        View view = (View) this.viewRef.get();
        return view;
    }
}
