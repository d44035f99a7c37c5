/*
 * A Comparator whose kind picks one of three static comparison methods. Each method is given the
 * stored FoldOperation and both operands, and its result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import com.chartboost.sdk.impl.t3$a;

import java.util.Comparator;

// 按 kind 选择具体的比较实现
public final class SwitchingComparator implements Comparator {
    public final int kind;
    public final FoldOperation target;

    public SwitchingComparator(FoldOperation foldOperation, int kind) {
        this.kind = kind;
        this.target = foldOperation;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        FoldOperation foldOperation = this.target;
        // 0 selects AndroidComposeViewAccessibilityDelegateCompat.c, 1 selects
        // SelectionRegistrarImpl.a, and every other kind, including negatives, selects t3$a.a.
        switch (i) {
            case 0:
                return AndroidComposeViewAccessibilityDelegateCompat.c(foldOperation, obj, obj2);
            case 1:
                return SelectionRegistrarImpl.a(foldOperation, obj, obj2);
            default:
                return t3$a.a(foldOperation, obj, obj2);
        }
    }
}
