/*
 * Relays selection callbacks for one fragment, chosen by kind. With kind 0 the fragment is cast to
 * datepicker.n and its views are updated directly. With any other kind it is a SelectionFragment,
 * and each of its listeners gets the same call in iteration order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentCallbackBridge extends SelectionListener {
    public final int kind;
    public final Fragment target;

    public FragmentCallbackBridge(Fragment fragment, int kind) {
        super();
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onIncompleteSelection() {
        var kind = this.kind;
        Fragment fragment = this.target;
        switch (kind) {
            case 0:
                var picker = (com.google.android.material.datepicker.n) fragment;
                // An incomplete selection always disables B.
                picker.B.setEnabled(false);
                return;
            default:
                var select = (SelectionFragment) fragment;
                // An empty listener collection makes this a no-op.
                for (Object object : select.listeners) {
                    ((SelectionListener) object).onIncompleteSelection();
                }
                return;
        }
    }

    @Override
    public final void onSelectionChanged(Object obj) {
        var kind = this.kind;
        Fragment fragment = this.target;
        switch (kind) {
            case 0:
                var picker = (com.google.android.material.datepicker.n) fragment;
                // The text uses getContext, which returns null once the fragment is detached,
                // while the description uses requireContext, which throws in that case.
                var text = picker.a().u(picker.getContext());
                picker.y.setContentDescription(picker.a().t(picker.requireContext()));
                picker.y.setText(text);
                boolean selectionComplete = picker.a().l();
                // B's enabled state follows a().l() on every change, so it can turn back on after
                // an incomplete selection disabled it.
                picker.B.setEnabled(selectionComplete);
                return;
            default:
                var select = (SelectionFragment) fragment;
                // The same obj is passed unchanged to every listener.
                for (Object object : select.listeners) {
                    ((SelectionListener) object).onSelectionChanged(obj);
                }
                return;
        }
    }
}
