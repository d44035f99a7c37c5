/*
 * Gives each number on a clock face accessibility metadata and makes an accessibility click act
 * like a finger tap. Node setup reads the item's index from a view tag, orders the item after the
 * previous one for screen-reader traversal, and describes it as one cell of a single-row
 * collection. The click action builds a touch-down and a touch-up at the item's centre and sends
 * both to the clock hand view.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bakerystory.soulbox.gp.R;
import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;

public final class ClockFaceAccessibilityDelegate extends AccessibilityDelegateCompat
{
    public final ClockFaceView clockFace;
    
    public ClockFaceAccessibilityDelegate(final ClockFaceView clockFace) {
        this.clockFace = clockFace;
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Every item view must carry this index tag. Index 0 has no predecessor, so traversal
        // order is only set from index 1 upward.
        final int intValue = (int)view.getTag(R.id.material_value_index);
        if (intValue > 0) {
            accessibilityNodeInfoCompat.setTraversalAfter((View)this.clockFace.y.get(intValue - 1));
        }
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, intValue, 1, false, view.isSelected()));
        accessibilityNodeInfoCompat.setClickable(true);
        accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    }
    
    @Override
    public final boolean performAccessibilityAction(final View view, final int action, final Bundle bundle) {
        final ClockFaceView clockFace = this.clockFace;
        final ClockHandView handView = clockFace.clockHandView;
        final Rect hitRect = clockFace.v;
        // 16 is the click action: simulate a tap (down, then up) at the centre of the item
        if (action != 16) {
            return super.performAccessibilityAction(view, action, bundle);
        }
        final long uptimeMillis = SystemClock.uptimeMillis();
        // Fills the clock face's shared Rect with this item's hit rectangle instead of allocating
        // a new one on each click.
        view.getHitRect(hitRect);
        final float n = (float)hitRect.centerX();
        final float n2 = (float)hitRect.centerY();
        handView.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, n, n2, 0));
        handView.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, n, n2, 0));
        return true;
    }
}
