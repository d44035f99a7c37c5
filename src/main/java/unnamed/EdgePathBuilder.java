/*
 * Builds a closed outline Path for a rectangle from four corner treatments and the straight edges
 * between them. Each corner is shaped in its own local frame in edgeShapes and placed by
 * edgeMatrices, which translate it to the bounds corner and rotate it a further quarter turn per
 * position. Each following edge is a straight line placed by edgeTransforms at that corner's end
 * point. Edges that overlap a neighbouring corner go into edgePath, which is unioned into the
 * result at the end. All scratch objects are reused fields, so one instance must not build two
 * paths at the same time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class EdgePathBuilder {
    /**
     * Indexed by corner in clockwise order starting at top-right: 0 is top-right, 1 bottom-right,
     * 2 bottom-left and 3 top-left. The same index applies to edgeMatrices and edgeTransforms.
     */
    public final PathBuilder2[] edgeShapes = new PathBuilder2[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    /**
     * Per-edge transforms: each one translates to where corner index ends and then applies the
     * same rotation as that corner.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tmpPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path clipPath = new Path();
    public final PathBuilder2 cornerShape = new PathBuilder2();
    /**
     * Scratch space for Matrix.mapPoints, which maps in place. A second buffer is needed when the
     * end of one corner is compared with the start of the next.
     */
    public final float[] pointBuffer = new float[2];
    public final float[] tmpPointBuffer = new float[2];
    /**
     * Holds the current edge line while it is tested against the neighbouring corners. scratchPath
     * is used only by isEdgeVisible.
     */
    public final Path cornerPath = new Path();
    public final Path scratchPath = new Path();

    public EdgePathBuilder() {
        for (int i = 0; i < 4; i++) {
            edgeShapes[i] = new PathBuilder2();
            edgeMatrices[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Builds the outline path for the given bounds.
     *
     * @param shapeAppearanceModel source of the corner sizes and corner treatments.
     * @param interpolation        passed to each corner treatment.
     * @param drawableBounds       the bounds the path is built for.
     * @param holder               if non-null, receives the per-corner and per-edge segments.
     * @param path                 where the resulting path is written.
     */
    public void buildShapePath(
                    ShapeModel shapeAppearanceModel,
                    float interpolation,
                    RectF drawableBounds,
                    ExecutorHolder2 holder,
                    Path path) {
        // Clear the path as we will construct this from scratch.
        path.rewind();

        Path edgePath = this.edgePath;
        edgePath.rewind();

        Path clipPath = this.clipPath;
        clipPath.rewind();
        // clipPath is exactly the bounds rectangle and is used only by the DIFFERENCE step on the
        // edge line below.
        clipPath.addRect(drawableBounds, Path.Direction.CW);

        PathBuilder2 shape;
        float angle;
        // Create the shape for each corner.
        for (int index = 0; index < 4; index++) {
            ShapeDimension size; // Actual size for corner.
            NetworkHelper corner; // Corner treatment for this position.

            switch (index) {
                default:
                    size = shapeAppearanceModel.topRightCornerSize;
                    break;
                case 1:
                    size = shapeAppearanceModel.bottomRightCornerSize;
                    break;
                case 2:
                    size = shapeAppearanceModel.bottomLeftCornerSize;
                    break;
                case 3:
                    size = shapeAppearanceModel.topLeftCornerSize;
                    break;
            }

            switch (index) {
                default:
                    corner = shapeAppearanceModel.topRightCorner;
                    break;
                case 1:
                    corner = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    corner = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    corner = shapeAppearanceModel.topLeftCorner;
                    break;
            }
            shape = edgeShapes[index];
            // setPosition fills this corner's shape in its local frame, using the interpolation
            // and the corner size resolved against these bounds.
            corner.setPosition(shape, interpolation, size.getSize(drawableBounds));

            // Rotation per corner: index 0 (top-right) gets 90, 1 (bottom-right) 180, 2
            // (bottom-left) 270 and 3 (top-left) 0 degrees, so each local frame is turned one
            // quarter further clockwise than the previous one.
            angle = (index + 1) % 4 * 90;
            Matrix edgeMatrix = edgeMatrices[index];
            edgeMatrix.reset();

            switch (index) {
                default:
                    tmpPoint.set(drawableBounds.right, drawableBounds.top);
                    break;
                case 1:
                    tmpPoint.set(drawableBounds.right, drawableBounds.bottom);
                    break;
                case 2:
                    tmpPoint.set(drawableBounds.left, drawableBounds.bottom);
                    break;
                case 3:
                    tmpPoint.set(drawableBounds.left, drawableBounds.top);
                    break;
            }
            edgeMatrix.setTranslate(tmpPoint.x, tmpPoint.y);
            // preRotate applies the rotation before the translation, so local points turn about
            // the origin first and are then moved to the bounds corner.
            edgeMatrix.preRotate(angle);

            shape = edgeShapes[index];
            // Maps the corner's end point (pointX, pointY) into bounds coordinates. edgeTransforms
            // then starts the following edge at that point with the same rotation.
            pointBuffer[0] = shape.pointX;
            pointBuffer[1] = shape.pointY;
            edgeMatrices[index].mapPoints(pointBuffer);
            Matrix transform = edgeTransforms[index];
            transform.reset();
            transform.setTranslate(pointBuffer[0], pointBuffer[1]);
            transform.preRotate(angle);
        }

        // This second pass needs every corner built first, because each edge reads the start point
        // of the following corner.
        for (int e = 0; e < 4; e++) {
            PathBuilder2 straight = edgeShapes[e];
            int index = e;
            Matrix edgeMatrix = edgeMatrices[index];
            // Each corner starts at local (0, startY). The first corner opens the path with
            // moveTo, and each later corner joins from the previous edge with lineTo.
            pointBuffer[0] = 0.0F;
            pointBuffer[1] = straight.startY;
            edgeMatrix.mapPoints(pointBuffer);
            if(index == 0)
                path.moveTo(pointBuffer[0], pointBuffer[1]);
            else
                path.lineTo(pointBuffer[0], pointBuffer[1]);
            straight.applyTo(edgeMatrices[index], path);
            // When a holder is given, stores a snapshot of the corner in state.edgeTreatments and
            // clears bit e of treatmentSet. The matrix and the segment list are copied so the
            // snapshot survives reuse of these fields on the next build.
            if (holder != null) {
                Matrix shapeMatrix = edgeMatrices[e];
                ShapePathState state = ((ShapePathState) holder.state);
                state.treatmentSet.set(e, false);
                PathRecord[] treatments = state.edgeTreatments;
                straight.turnTo(straight.endAngle);
                Matrix matrix = new Matrix(shapeMatrix);
                ArrayList pathArrayList = new ArrayList(straight.arcSegments);
                treatments[e] = new ShapePathSnapshot(pathArrayList, matrix);
            }

            // nextIndex wraps 3 back to 0, so the last edge runs from the top-left corner to the
            // start of the top-right corner.
            int nextIndex = (index + 1) % 4;
            PathBuilder2 edgeShape = edgeShapes[index];
            pointBuffer[0] = edgeShape.pointX;
            pointBuffer[1] = edgeShape.pointY;
            edgeMatrices[index].mapPoints(pointBuffer);
            PathBuilder2 nextEdgeShape = edgeShapes[nextIndex];
            float[] next = tmpPointBuffer;
            next[0] = 0.0F;
            next[1] = nextEdgeShape.startY;
            edgeMatrices[nextIndex].mapPoints(next);
            float dx = pointBuffer[0] - next[0];
            float dy = pointBuffer[1] - next[1];
            float distance = (float)Math.hypot((double)dx, (double)dy);
            // The edge length is the distance from this corner's end to the next corner's start,
            // shortened by 0.001 and floored at 0. For example, ends 100 units apart give 99.999,
            // and ends closer than 0.001 give 0.
            float edgeLength = Math.max(distance - 0.001F, 0.0F);
            edgeShape = edgeShapes[index];
            pointBuffer[0] = edgeShape.pointX;
            pointBuffer[1] = edgeShape.pointY;
            edgeMatrices[index].mapPoints(pointBuffer);
            float edgeIntersectionCheckBuffer;

            if (index != 1 && index != 3) {
                edgeIntersectionCheckBuffer = Math.abs(drawableBounds.centerY() - pointBuffer[1]);
            } else {
                edgeIntersectionCheckBuffer = Math.abs(drawableBounds.centerX() - pointBuffer[0]);
            }

            shape = cornerShape;
            // Builds the edge in its own local frame as a straight line from the origin to
            // (edgeLength, 0); edgeTransforms then places it between the two corners.
            shape.reset(0.0F, 270.0F, 0.0F);
            shape.lineTo(edgeLength, 0.0F);
            Path corner = cornerPath;
            corner.reset();
            shape.applyTo(edgeTransforms[index], corner);
            // If the line overlaps neither this corner nor the next, it is appended to the main
            // path. Otherwise it goes to edgePath with its own moveTo, to be unioned in at the
            // end. isEdgeVisible replaces corner with the intersection in place.
            if (!isEdgeVisible(corner, index) && !isEdgeVisible(corner, nextIndex)) {
                shape.applyTo(edgeTransforms[index], path);
            } else {
                // Clip the corner path with the outside bounds.
                corner.op(corner, clipPath, Path.Op.DIFFERENCE);
                pointBuffer[0] = 0.0F;
                pointBuffer[1] = shape.startY;
                edgeTransforms[index].mapPoints(pointBuffer);
                edgePath.moveTo(pointBuffer[0], pointBuffer[1]);
                shape.applyTo(edgeTransforms[index], edgePath);
            }

            // Records the edge in the same way as the corner above, under bit index + 4 and in
            // state.cornerTreatments.
            if (holder != null) {
                Matrix transformMatrix = edgeTransforms[index];
                ShapePathState state = ((ShapePathState) holder.state);
                state.treatmentSet.set(index + 4, false);
                PathRecord[] treatments = state.cornerTreatments;
                shape.turnTo(shape.endAngle);
                Matrix matrix = new Matrix(transformMatrix);
                ArrayList pathArrayList = new ArrayList(shape.arcSegments);
                treatments[index] = new ShapePathSnapshot(pathArrayList, matrix);
            }
        }
        // Closing path joins the last edge back to the first moveTo. The union step is skipped
        // when no edge needed separate handling.
        path.close();
        edgePath.close();

        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Maps the corner shape at index into bounds coordinates, replaces path with its intersection
     * with that shape, and returns true when the bounds of the intersection have positive width
     * and height. Callers therefore lose the original contents of path.
     */
    public boolean isEdgeVisible(Path path, int index) {
        Path shapePath = scratchPath;
        shapePath.reset();
        edgeShapes[index].applyTo(edgeMatrices[index], shapePath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        shapePath.computeBounds(bounds, true);
        path.op(shapePath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }

}
