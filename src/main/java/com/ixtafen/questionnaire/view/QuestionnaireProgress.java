/*
 * Draws a horizontal progress bar: a grey track clipped to a rounded shape, filled from the left
 * with a blue gradient up to the fraction of the width given by progress. The clip path and
 * gradient shader are rebuilt in onDraw only when the view size changes, while the orientation
 * that picks the shape is read on every draw. setProgress stores the value and invalidates the
 * view so that onDraw repaints.
 */
package com.ixtafen.questionnaire.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class QuestionnaireProgress extends View {
    public final Paint paint;
    public final RectF progressRect;
    public final int backgroundColor;
    public final int gradientStartColor;
    public final int gradientEndColor;
    /**
     * Both overhang (4dp) and cornerRadius (12dp) are converted to pixels with the display
     * density, so they keep the same physical size on every screen.
     */
    public final float overhang;
    public final float cornerRadius;
    public final Path clipPath = new Path();
    /**
     * The last size the clip path and shader were built for. Starting at 0 means the first draw at
     * a non-zero size builds them.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * The fraction of the width to fill. It is not clamped here, so a value above 1 draws past the
     * right edge, where the clip cuts it off.
     */
    public float progress;

    public QuestionnaireProgress(Context context) {
        super(context);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.progressRect = new RectF();
        backgroundColor = Color.parseColor("#D6D6D6");
        gradientStartColor = Color.parseColor("#00AFFF");
        gradientEndColor = Color.parseColor("#1D6BFF");
        overhang = 4 * getContext().getResources().getDisplayMetrics().density;
        cornerRadius = 12 * getContext().getResources().getDisplayMetrics().density;
    }

    public QuestionnaireProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.progressRect = new RectF();
        backgroundColor = Color.parseColor("#D6D6D6");
        gradientStartColor = Color.parseColor("#00AFFF");
        gradientEndColor = Color.parseColor("#1D6BFF");
        overhang = 4 * getContext().getResources().getDisplayMetrics().density;
        cornerRadius = 12 * getContext().getResources().getDisplayMetrics().density;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float x = getWidth();
        float y = getHeight();
        // The saved state is restored at the end, so the clip does not carry over into later
        // drawing on this canvas.
        canvas.save();

        if (lastWidth != x || lastHeight != y) {
            lastWidth = (int) x;
            lastHeight = (int) y;
            clipPath.reset();
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait only a strip 2×cornerRadius tall at the bottom is kept, rounded at
                // all four corners. In landscape the rectangle extends 2×cornerRadius below the
                // view, so only its top corners are rounded inside the view.
                clipPath.addRoundRect(new RectF(0, y - cornerRadius * 2, x, y), cornerRadius, cornerRadius, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(new RectF(0, 0, x, y + cornerRadius * 2), cornerRadius, cornerRadius, Path.Direction.CW);
            }
            paint.setShader(new LinearGradient(0, 0, x, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
        }
        canvas.clipPath(clipPath);

        canvas.drawColor(backgroundColor);
        // The width is scaled to the end of the fill: a width of 300px with progress 0.5 gives a
        // right edge at 150px.
        x *= progress;

        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The rectangle starts left of 0, so its left rounded corners fall outside the view
            // and only the right end appears rounded.
            progressRect.set(-overhang, 0, x, y);
            canvas.drawRoundRect(progressRect, overhang, overhang, paint);
        } else {
            progressRect.set(-cornerRadius, 0, x, y);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        }
        canvas.restore();
    }
}
