/*
 * Records a path as two lists, tracking the current point and heading. lineSegments is replayed by
 * applyTo into an android Path under a matrix, and arcSegments mixes turning arcs and curves.
 * lineTo first turns toward the new segment's direction, then appends it and moves the point.
 * reset clears both lists and sets the start heading; the constructor calls it with offset 0,
 * heading 270 and sweep 0.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder2 {
    public final ArrayList arcSegments;

    public final ArrayList<PathSegment> lineSegments;
    public float angle;

    public float pointX;

    public float pointY;
    public float startY;

    public float startAngle;
    public PathBuilder2() {
        this.arcSegments = new ArrayList();
        this.lineSegments = new ArrayList();
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void turnTo(float newAngle) {
        if (this.startAngle != newAngle) {
            // Adding 360 before the modulo keeps the sweep positive, for example 350 to 20 gives
            // (20 - 350 + 360) % 360 = 30.
            float sweep = ((newAngle - this.startAngle) + 360.0f) % 360.0f;
            // Turns sweeping more than 180 degrees add no arc and leave startAngle unchanged.
            if (!(sweep > 180.0f)) {
                ArcDefinition arc = new ArcDefinition(this.pointX, this.pointY, this.pointX, this.pointY);
                arc.startAngle = this.startAngle;
                arc.sweep = sweep;
                this.arcSegments.add(new ArcSegment(arc));
                this.startAngle = newAngle;
            }
        }
    }
    public final void applyTo(Matrix matrix, Path outPath) {
        int size = this.lineSegments.size();
        // Segments are replayed in insertion order, which is the order the path is drawn.
        for (int i = 0; i < size; i++) {
            ((PathSegment) this.lineSegments.get(i)).applyTo(matrix, outPath);
        }
    }

    public final void lineTo(float x, float y) {
        PathPoint point = new PathPoint();
        point.x = x;
        point.y = y;
        this.lineSegments.add(point);
        CurveSegment curve = new CurveSegment(point, this.pointX, this.pointY);
        // The segment's own angle is offset by 270 degrees to get the heading used for the turn
        // and stored after the segment.
        float startA = curve.getAngle() + 270.0f;
        float endA = curve.getAngle() + 270.0f;
        turnTo(startA);
        this.arcSegments.add(curve);
        this.startAngle = endA;
        this.pointX = x;
        this.pointY = y;
    }

    public final void reset(float offset, float startA, float sweep) {
        this.startY = offset;
        this.pointX = 0.0f;
        this.pointY = offset;
        this.startAngle = startA;
        // For example reset(0, 300, 90) gives (300 + 90) % 360 = 30.
        this.angle = (startA + sweep) % 360.0f;
        this.lineSegments.clear();
        this.arcSegments.clear();
    }
}
