/*
 * Draws a loading spinner, then animates a result mark: a circle with a check on success, or a
 * circle with a cross on failure. showLoading sets the status and starts a redraw loop that onDraw
 * keeps going frame by frame. showLoadSuccess and showLoadFailure first clear the paths, then run
 * an AnimatorSet that plays showAnimator before the other animators; each listener receives this
 * view and its own index. onDraw reads the progress fields to draw partial path segments, and each
 * later shape appears only once the earlier progress equals exactly 1f. hide sets Stop, which none
 * of onDraw's branches draw.
 */
package com.ixtafen.feedback.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.FeedbackAnimUpdater;
import unnamed.FeedbackStyleable;
import unnamed.LoadStatus;

public class FeedbackAnimView extends View {
    public static final int STATE_IDLE = 0;

    /**
     * Chooses what onDraw paints; Stop or null match no branch, so nothing is drawn.
     */
    public LoadStatus status;

    public final RectF arcBounds = new RectF();
    public final Paint paint;

    public int loadingColor, successColor, failureColor;
    public float strokeWidth, radius;

    public final ValueAnimator showAnimator;

    public final Path circlePath;
    public float circleProgress;
    public final PathMeasure pathMeasure;
    public final Path segmentPath;

    public final Path checkPath;
    public float checkProgress;

    public final Path crossFirstPath;
    public float crossFirstProgress;
    public final Path crossSecondPath;
    public float crossSecondProgress;

    /**
     * Spinner arc state in degrees, advanced by onDraw on each loading frame.
     */
    public int startAngle = -90;
    public int endAngle = -90;
    public int sweepAngle = 120;

    /**
     * Canvas rotation layered on top of the arc angles, growing by 4 degrees per loading frame.
     */
    public int rotation = 0;

    public FeedbackAnimView(Context context) {
        this(context, null);
    }

    public FeedbackAnimView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int loadColor = Color.BLUE, succColor = Color.GREEN, failColor = Color.RED;
        float width = 6;
        float radius = 100;
        // Each value is read by attribute index, and the local defaults above are kept when an
        // attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, FeedbackStyleable.feedbackAnimView, 0, 0);
        loadColor = a.getColor(1, loadColor);
        succColor = a.getColor(4, succColor);
        failColor = a.getColor(0, failColor);
        width = a.getDimension(3, width);
        radius = a.getDimension(2, radius);
        a.recycle();

        this.loadingColor = loadColor;
        this.successColor = succColor;
        this.failureColor = failColor;
        this.strokeWidth = width;
        this.radius = radius;

        paint = new Paint();
        paint.setColor(loadColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);

        circlePath = new Path();
        pathMeasure = new PathMeasure();
        segmentPath = new Path();

        checkPath = new Path();

        crossSecondPath = new Path();
        crossFirstPath = new Path();

        // Shared by both result animations as their first step; its listener gets index 0, while
        // the later steps use indices 1 to 3.
        showAnimator = ValueAnimator.ofFloat(0f, 1f);
        showAnimator.addUpdateListener(new FeedbackAnimUpdater(this, 0));
    }

    private void setStatus(LoadStatus status) {
        this.status = status;
    }

    public final void showLoadFailure() {
        // Clearing progress and paths first makes the circle and cross start from nothing even
        // after an earlier result.
        resetPaths();
        setStatus(LoadStatus.LoadFailure);

        ValueAnimator remove1 = ValueAnimator.ofFloat(0f, 1f);
        remove1.addUpdateListener(new FeedbackAnimUpdater(this, 1));

        ValueAnimator remove2 = ValueAnimator.ofFloat(0f, 1f);
        remove2.addUpdateListener(new FeedbackAnimUpdater(this, 2));

        AnimatorSet set = new AnimatorSet();
        // Plays showAnimator, then remove1, then remove2; setDuration gives each 500 ms, so the
        // whole sequence takes 1.5 s.
        set.play(remove1).after(showAnimator).before(remove2);
        set.setDuration(500);
        set.start();
    }

    public final void showLoading() {
        setVisibility(View.VISIBLE);
        setStatus(LoadStatus.Loading);
        // onDraw keeps posting the next frame only while the status stays Loading.
        postInvalidateOnAnimation();
    }

    public final void hide(){
        // Leaving Loading stops the spinner's self-posted frames.
        setStatus(LoadStatus.Stop);
        setVisibility(View.INVISIBLE);
    }

    public final void showLoadSuccess() {
        resetPaths();
        setStatus(LoadStatus.LoadSuccess);

        ValueAnimator crossSecond = ValueAnimator.ofFloat(0f, 1f);
        crossSecond.addUpdateListener(new FeedbackAnimUpdater(this, 3));

        AnimatorSet set = new AnimatorSet();
        // Two 500 ms steps in sequence: showAnimator, then crossSecond.
        set.play(crossSecond).after(showAnimator);
        set.setDuration(500);
        set.start();
    }

    public final void resetPaths() {
        checkProgress = circleProgress = crossSecondProgress = crossFirstProgress = 0f;
        circlePath.reset();
        segmentPath.reset();
        crossSecondPath.reset();
        crossFirstPath.reset();
        checkPath.reset();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        // Only the width defines the drawing area, so the centre is (width/2, width/2) on both
        // axes.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float center = width / 2f;

        final LoadStatus currentStatus = this.status;
        final LoadStatus show = LoadStatus.Loading;
        final LoadStatus succ = LoadStatus.LoadSuccess;
        final LoadStatus fail = LoadStatus.LoadFailure;

        Paint p = paint;
        final float r = radius;

        if (currentStatus == show) {
            // Spinning arc that grows and shrinks while loading
            p.setColor(loadingColor);
            // From the initial values, the sweep grows by 6 per frame from 120 up to 300 while the
            // start stays at -90. After that, the start advances 6 per frame and the sweep shrinks
            // by 6 until it is no longer above 20.
            if (startAngle == endAngle)
                sweepAngle += 6;
            if (sweepAngle >= 300 || startAngle > endAngle) {
                startAngle += 6;
                if (sweepAngle > 20) {
                    sweepAngle -= 6;
                }
            }
            // Once the start passes end + 300 (at 216 when starting from -90), the cycle restarts:
            // the start is folded below 360, the end catches up, and the sweep resets to 20 so it
            // begins growing again.
            if (startAngle > endAngle + 300) {
                startAngle %= 360;
                endAngle = startAngle;
                sweepAngle = 20;
            }
            rotation += 4;
            canvas.rotate(rotation, center, center);
            arcBounds.set(center - r, center - r, center + r, center + r);
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
            // Keeps the spinner running without an animator; any other status ends the loop.
            postInvalidateOnAnimation();
        } else {
            final Path circlePath = this.circlePath;
            final Path segmentPath = this.segmentPath;
            final PathMeasure pathMeasure = this.pathMeasure;
            if (currentStatus == succ) {
                p.setColor(successColor);
                circlePath.addCircle(center, center, r, Path.Direction.CW);
                pathMeasure.setPath(circlePath, false);
                float value = circleProgress;
                // Draws only the circleProgress fraction of the circle's length; for example, 0.25
                // draws a quarter of it.
                pathMeasure.getSegment(0, pathMeasure.getLength() * value, segmentPath, true);
                canvas.drawPath(segmentPath, p);

                if (circleProgress == 1f) {
                    float r1 = width / 8f * 3f;
                    float r2 = width / 2f;
                    float r3 = width / 5f * 3f;
                    float r4 = width / 3f * 2f;
                    float r5 = width / 5f * 2f;

                    // For a 200 px content width, the check runs from (75, 100) to (100, 120) to
                    // about (133, 80) in the padded coordinate space.
                    checkPath.moveTo(r1, r2);
                    checkPath.lineTo(r2, r3);
                    checkPath.lineTo(r4, r5);

                    pathMeasure.nextContour();
                    pathMeasure.setPath(checkPath, false);

                    value = checkProgress;
                    pathMeasure.getSegment(0, pathMeasure.getLength() * value, segmentPath, true);
                    canvas.drawPath(segmentPath, p);
                }
            } else if (currentStatus == fail) {
                p.setColor(failureColor);
                circlePath.addCircle(center, center, r, Path.Direction.CW);
                pathMeasure.setPath(circlePath, false);
                float value = circleProgress;
                pathMeasure.getSegment(0, pathMeasure.getLength() * value, segmentPath, true);
                canvas.drawPath(segmentPath, p);

                if (circleProgress == 1f) {
                    float r1 = width / 3f;
                    float r2 = width / 3f * 2f;

                    // For a 300 px width, this stroke goes from (200, 100) to (100, 200), and the
                    // second stroke goes from (100, 100) to (200, 200).
                    crossFirstPath.moveTo(r2, r1);
                    crossFirstPath.lineTo(r1, r2);

                    pathMeasure.nextContour();
                    pathMeasure.setPath(crossFirstPath, false);
                    value = crossFirstProgress;
                    pathMeasure.getSegment(0, pathMeasure.getLength() * value, segmentPath, true);
                    canvas.drawPath(segmentPath, p);
                }

                // The second stroke waits until the first has reached exactly 1f.
                if (crossFirstProgress == 1f) {
                    float r1 = width / 3f;
                    float r2 = width / 3f * 2f;

                    crossSecondPath.moveTo(r1, r1);
                    crossSecondPath.lineTo(r2, r2);

                    pathMeasure.nextContour();
                    pathMeasure.setPath(crossSecondPath, false);

                    value = crossSecondProgress;
                    pathMeasure.getSegment(0, pathMeasure.getLength() * value, segmentPath, true);
                    canvas.drawPath(segmentPath, p);
                }
            }
        }
        // Undoes the padding translation and, while loading, the rotation.
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int width = size;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Without an exact width, the view asks for the circle's diameter plus one stroke
            // width and the horizontal padding; with the defaults that is 206 px plus padding.
            width = (int) (strokeWidth + radius * 2 + getPaddingLeft() + getPaddingRight());
        }

        // An exact height takes the size given for the width
        int height = size;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (int) (strokeWidth + radius * 2 + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }

}
