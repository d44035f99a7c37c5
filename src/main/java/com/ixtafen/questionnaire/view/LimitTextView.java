/*
 * Shrinks the text of an AppCompatTextView until it fits an allowed number of lines, starting from
 * a dimension resource size and allowing up to three lines as the size drops. onMeasure runs the
 * fitting loop once per text change, or again whenever the width is exact, and onTextChanged
 * clears the flag so that new text is fitted again.
 */
package com.ixtafen.questionnaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bakerystory.soulbox.gp.R;

/**
 * 可限制行数的TextView，超过行数会自动用更小的字体重新排版
 */
public final class LimitTextView extends AppCompatTextView {
    public final float baseTextSize = getContext().getResources().getDimension(R.dimen.text_medium);
    public boolean measured;
    /**
     * Set while the loop runs, so the nested measure() calls fall through to super.onMeasure
     * instead of re-entering the loop.
     */
    public boolean measuring;

    public LimitTextView(@NonNull Context context) {
        super(context);
    }

    public LimitTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if ((!measured || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) && !measuring) {
            float size = baseTextSize;
            int line = 1;
            measuring = true;
            do {
                // The size drops 1px per pass; once it falls below 80% of base, one more line is
                // allowed and the size jumps back to 90%. With a 40px base, one line is tried from
                // 40 down to 32, then two lines from 36 down to 32, then three lines from 36
                // downward with no lower bound.
                if (line < 3 && size < baseTextSize * 0.8F) {
                    line++;
                    size = baseTextSize * 0.9F;
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                // A height spec of 0 is UNSPECIFIED, so the line count reflects the whole text
                // rather than a clipped height.
                measure(widthMeasureSpec, 0);
                size -= 1F;
            } while (getLineCount() > line);
            measure(widthMeasureSpec, heightMeasureSpec);
            measuring = false;
            measured = true;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        measured = false;
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
