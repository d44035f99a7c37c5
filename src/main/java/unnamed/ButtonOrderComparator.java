/*
 * Orders the buttons of a toggle group by three keys in turn: the boolean field m, then the
 * pressed state, then the button's child index in the group.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonToggleGroup group;

    public ButtonOrderComparator(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        MaterialButton materialButton = (MaterialButton) obj;
        MaterialButton materialButton2 = (MaterialButton) obj2;
        // Boolean ordering puts false before true, so buttons whose m is false sort first; any
        // nonzero result ends the comparison.
        int compareTo = Boolean.valueOf(materialButton.m).compareTo(Boolean.valueOf(materialButton2.m));
        if (compareTo != 0) {
            return compareTo;
        }
        int compareTo2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        // Final tie-break by position in the group. A button that is not a child gets -1 from
        // indexOfChild and sorts before every child.
        return Integer.valueOf(this.group.indexOfChild(materialButton)).compareTo(Integer.valueOf(this.group.indexOfChild(materialButton2)));
    }
}
