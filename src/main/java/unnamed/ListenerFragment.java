/*
 * Base fragment that collects callback bridges in insertion order, ignoring duplicates.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {

    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(FragmentCallbackBridge listener) {
        listeners.add(listener);
    }
}
