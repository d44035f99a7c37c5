/*
 * Draws a three-step progress bar: labelled round nodes at the left edge, the centre and the right
 * edge, joined by two horizontal lines. currentState picks the node drawn as the larger outlined
 * current step; lower steps are filled with a check mark, and higher ones take the pending color.
 * Sizes are fixed dp values scaled by screen density at construction. Colors are defaults that
 * layout attributes may override, and setCurrentState requests a redraw.
 */
package com.ixtafen.feedback.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.bakerystory.soulbox.gp.R;

import unnamed.FeedbackStyleable;

public class FeedbackIndicator extends View {

    public @interface State {}

    public float widthStrokeCurrent;
    public float widthStrokeNormal;
    public float widthNodeActive;
    public float widthText;
    public float widthMarginRight;
    public float widthMarginLeft;

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final PointF center = new PointF();

    public String[] labels;

    public final Path checkMarkPath = new Path();

    public int doneColor = 0xFF3F79FF;
    public int lineDoneColor = 0xFF3532D3;
    public int linePendingColor = 0xFFEEEEFD;
    public int currentTextColor = 0xFF8789A8;
    public int textColor = 0xFFB8BBD1;
    /**
     * The three nodes are steps 0, 1 and 2, so a value above 2 draws every node as done, and a
     * negative value draws every node as pending.
     */
    public int currentState = 1;

    public FeedbackIndicator(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public FeedbackIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    @State
    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(@State int currentState) {
        this.currentState = currentState;
        postInvalidateOnAnimation();
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // Each size is a dp value times density; at density 2, a node is 28 px wide, the text is
        // 18 px and each side margin is 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        widthStrokeCurrent = 3 * density;
        widthStrokeNormal = 2.5f * density;
        widthNodeActive = 14 * density;
        widthText = 9 * density;
        widthMarginLeft = density * 24;
        widthMarginRight = density * 24;
        labels = new String[]{
                context.getString(R.string.feedback_option_general),
                context.getString(R.string.feedback_option_select),
                context.getString(R.string.feedback_option_submit)
        };

        // The one-argument constructor passes no attributes, so it keeps the default colors.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, FeedbackStyleable.feedbackIndicator);
            doneColor = a.getColor(4,doneColor);
            linePendingColor = a.getColor(5,linePendingColor);
            lineDoneColor = a.getColor(1,lineDoneColor);
            currentTextColor = a.getColor(8,currentTextColor);
            textColor = a.getColor(6,textColor);
            a.recycle();
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Check mark inside a node, relative to the node's top-left corner
        float half = widthNodeActive / 2f;
        // With a 28 px node, the half is 14, giving the points (7, 14), (11.2, 18.9) and (21,
        // 11.2).
        checkMarkPath.moveTo(half * 0.5f, half);
        checkMarkPath.lineTo(half * 0.8f, half * 1.35f);
        checkMarkPath.lineTo(half * 1.5f, half * 0.8f);
    }

    public final void drawStep(Canvas canvas, float cx, float cy, String text, int step) {

        // The current node uses a radius of 0.54 of the node width instead of 0.5, a stroke 1.3
        // times thicker, and text 1.2 times larger placed further down.
        if (step == currentState) {
            // Draw current step as a larger outlined circle
            strokePaint.setColor(doneColor);
            strokePaint.setStrokeWidth(widthStrokeCurrent * 1.3f);
            textPaint.setColor(currentTextColor);
            textPaint.setTextSize(widthText * 1.2f);

            // Draw outlined circle
            canvas.drawCircle(cx, cy, widthNodeActive * 0.54f, strokePaint);

            // Draw enlarged text below node
            float textY = cy + widthNodeActive * 1.2f + widthText * 0.5f;
            canvas.drawText(text, cx, textY, textPaint);
            return;
        }

        if (step < currentState) {
            // Draw completed step with checkmark
            fillPaint.setColor(doneColor);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(widthStrokeNormal);
            textPaint.setColor(textColor);
            textPaint.setTextSize(widthText);

            // Draw filled circle
            canvas.drawCircle(cx, cy, widthNodeActive / 2, fillPaint);

            // Draw checkmark
            canvas.save();
            // Shifts the origin so that the check mark path, built in node-local coordinates, sits
            // inside the filled circle.
            canvas.translate(cx - widthNodeActive / 2, cy - widthNodeActive / 2);
            canvas.drawPath(checkMarkPath, strokePaint);
            canvas.restore();

            // Draw text below node
            float textY = cy + widthNodeActive + widthText * 0.5f;
            canvas.drawText(text, cx, textY, textPaint);
            return;
        }

        // Draw future step in the pending color
        fillPaint.setColor(linePendingColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(widthText);

        // Draw pending circle
        canvas.drawCircle(cx, cy, widthNodeActive / 2, fillPaint);

        // Draw text below node
        float textY = cy + widthNodeActive + widthText * 0.5f;
        canvas.drawText(text, cx, textY, textPaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        center.set(w / 2f, h / 2f);

        // This is reset on every draw because drawStep leaves the stroke width changed from the
        // previous frame.
        strokePaint.setStrokeWidth(widthStrokeCurrent);

        // First connecting line
        final boolean firstLineDone = (currentState > 0);
        // Each line stops short of its nodes: a full node width beside the current end node and
        // half a width elsewhere, which clears the current node's wider outline. At density 2 with
        // state 1, the first line runs from 62 px to the centre minus 16.8 px.
        final float lineRadius3 = widthNodeActive * (currentState == 0 ? 1f : 0.5f);
        final float lineStart3 = widthMarginLeft + lineRadius3;
        final float lineEnd3 = center.x - widthNodeActive * (currentState == 1 ? 0.6f : 0.35f);
        strokePaint.setColor(firstLineDone ? lineDoneColor : linePendingColor);
        canvas.drawLine(lineStart3, center.y, lineEnd3, center.y, strokePaint);

        // Second connecting line
        final boolean secondLineDone = (currentState > 1);
        final float lineRadius4 = widthNodeActive * (currentState == 1 ? 0.6f : 0.35f);
        final float lineStart4 = center.x + lineRadius4;
        // center.x * 2 is the view width, so this mirrors the first line's start from the right
        // edge.
        final float lineEnd4 = center.x * 2 - widthNodeActive * (currentState == 2 ? 1f : 0.5f) - widthMarginRight;
        strokePaint.setColor(secondLineDone ? lineDoneColor : linePendingColor);
        canvas.drawLine(lineStart4, center.y, lineEnd4, center.y, strokePaint);

        // Left step
        float leftX = widthNodeActive / 2 + 0 + widthMarginLeft;
        drawStep(canvas, leftX, center.y, labels[0], 0);

        // Center step
        drawStep(canvas, center.x, center.y, labels[1], 1);

        // Right step
        float rightX = w - widthNodeActive / 2 - widthMarginRight;
        drawStep(canvas, rightX, center.y, labels[2], 2);
    }
}
