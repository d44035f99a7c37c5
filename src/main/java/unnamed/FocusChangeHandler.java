/*
 * Single focus-listener type whose behaviour is chosen by kind, with target cast to a different
 * type for each kind: a ChoiceAdapter, an AnimatorOwner, an EditText array, or a FocusAwareEditor
 * for any other kind. A target that does not match its kind fails with ClassCastException on the
 * first focus change.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.choice.InputChoice;

/**
 * 焦点变化监听器，按 kind 分派：同步选项输入框的焦点、刷新动画目标状态、
 * 在所有输入框都失去焦点时收起软键盘、更新编辑器的焦点状态。
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Builds a new ChoiceFocusListener for every focus change and passes it the event
                // unchanged.
                new ChoiceFocusListener((ChoiceAdapter) this.target).onFocusChange(v, hasFocus);
                return;
            case 1:
                AnimatorOwner owner = (AnimatorOwner) this.target;
                // Re-reads the owner's target state on each change and animates toward it, whether
                // focus was gained or lost.
                owner.animateTo(owner.targetState());
                return;
            case 2:
                EditText[] editTexts = (EditText[]) this.target;
                int i = 0;
                // Returns as soon as any field in the group holds focus. The keyboard is hidden
                // only after every field has been checked and none has focus, and an empty array
                // hides it at once.
                while (true) {
                    if (i >= editTexts.length) {
                        InputMethodManager imm = (InputMethodManager) ContextCompat.getSystemService(v.getContext(), InputMethodManager.class);
                        if (imm != null) {
                            // Uses the window token of the view whose focus changed.
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return;
                        }
                        return;
                    } else if (editTexts[i].hasFocus()) {
                        return;
                    } else {
                        i++;
                    }
                }
            default:
                FocusAwareEditor aware = (FocusAwareEditor) this.target;
                // focused is stored before refresh, so the refresh sees the new value.
                aware.focused = hasFocus;
                aware.refresh();
                if (!hasFocus) {
                    // On losing focus the editor is also deactivated and its pending flag is
                    // cleared. Gaining focus changes neither.
                    aware.setActive(false);
                    aware.pending = false;
                    return;
                }
                return;
        }
    }
}
