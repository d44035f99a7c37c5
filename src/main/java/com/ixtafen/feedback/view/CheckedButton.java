/*
 * A button that can be marked checked. While checked, it adds the platform checked state to its
 * drawable state so state-list drawables can react, and it shows white text. Unchecking restores
 * the text colors captured when the view was constructed.
 */
package com.ixtafen.feedback.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CheckedButton extends AppCompatButton {
    public static final int[] CHECKED_STATE = { android.R.attr.state_checked};
    public boolean checked = false;

    public ColorStateList defaultTextColors;

    public CheckedButton(Context context) {
        super(context);
        defaultTextColors = getTextColors();
    }

    public CheckedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultTextColors = getTextColors();
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that CHECKED_STATE can be merged into the returned array
        // without overflowing it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    public void setChecked(boolean c) {
        // Setting the value it already has returns before any state refresh or color change.
        if (c == this.checked) {
            return;
        }
        this.checked = c;
        refreshDrawableState();
        if (c) {
            setTextColor(Color.WHITE);
        } else {
            setTextColor(defaultTextColors);
        }
    }
}
