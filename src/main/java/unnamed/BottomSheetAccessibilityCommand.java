/*
 * Accessibility action that, when performed, moves a bottom sheet behavior to a state fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetAccessibilityCommand(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The view and arguments are ignored. The stored state goes to k, and returning true
        // reports the action as handled.
        this.behavior.k(this.state);
        return true;
    }
}
