/*
 * Collects path points plus a parallel list of render commands: line pieces and the arcs that turn
 * the angle between them. lineTo records a point, builds a line command from the previous point,
 * and asks rotateTo to insert an arc when the angle changes, then moves the last point. drawTo
 * replays only the recorded points into an Android Path through a Matrix. resetState clears both
 * lists and sets the starting point and angles.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class VectorPathBuilder {
    public float endAngle;
    public float baseRotation;
    public float currentAngle;
    public float lastX;
    public float lastY;
    public final ArrayList pathSegments;
    public final ArrayList renderCommands;

    public VectorPathBuilder() {
        this.renderCommands = new ArrayList();
        this.pathSegments = new ArrayList();
        // Starts with baseRotation 0, last point (0, 0), currentAngle 270 and endAngle (270 + 0) %
        // 360 = 270.
        this.resetState(0.0F, 270.0F, 0.0F);
    }

    public void rotateTo(float targetAngle) {
        if (this.currentAngle != targetAngle) {
            // Adding 360 before the modulo keeps the turn non-negative when the target is below
            // the current angle. For example, current 350 and target 10 give (10 - 350 + 360) %
            // 360 = 20.
            float rotationDelta = (targetAngle - this.currentAngle + 360f) % 360f;
            // Turns larger than 180 degrees add no arc and leave currentAngle unchanged.
            if (rotationDelta > 180f) {
                return;
            }

            // The arc's start and end coordinates are both the last point, so it turns the angle
            // in place.
            ArcGeometry arcGeometry = new ArcGeometry(this.lastX, this.lastY, this.lastX, this.lastY);
            arcGeometry.startAngle = this.currentAngle;
            arcGeometry.sweepAngle = rotationDelta;
            ArcRotation arcRotation = new ArcRotation(arcGeometry);
            this.renderCommands.add(arcRotation);
            this.currentAngle = targetAngle;
        }
    }

    public void lineTo(float targetX, float targetY) {
        PathPoint pathPoint = new PathPoint();
        pathPoint.x = targetX;
        pathPoint.y = targetY;
        this.pathSegments.add(pathPoint);
        GradientLineShadow speedIndicatorPath = new GradientLineShadow(pathPoint, this.lastX, this.lastY);

        // Both angles are the piece's rotation plus 270. The turn toward it is queued before the
        // line command, so the arc precedes the line in renderCommands.
        float preRotationAngle = speedIndicatorPath.getRotationAngle() + 270f;
        float touchAngle = speedIndicatorPath.getRotationAngle() + 270f;
        rotateTo(preRotationAngle);

        this.renderCommands.add(speedIndicatorPath);

        // currentAngle takes the piece's angle even when rotateTo skipped a turn over 180 degrees,
        // so the next turn is measured from this piece.
        this.currentAngle = touchAngle;
        this.lastX = targetX;
        this.lastY = targetY;
    }

    /**
     * centerX becomes both baseRotation and lastY, centerY becomes currentAngle, and endAngle is
     * (centerY + radius) % 360; for example, 270 and 180 give 90. lastX always resets to 0.
     */
    public void resetState(float centerX, float centerY, float radius) {
        this.baseRotation = centerX;
        this.lastX = 0.0F;
        this.lastY = centerX;
        this.currentAngle = centerY;
        this.endAngle = (centerY + radius) % 360.0F;
        this.pathSegments.clear();
        this.renderCommands.clear();
    }

    public void drawTo(Matrix matrix, Path path) {
        // Only pathSegments are applied, in insertion order; renderCommands take no part in
        // drawing here.
        int size = this.pathSegments.size();
        for (int i = 0; i < size; i++) {
            PathCommand pathSegment = (PathCommand) this.pathSegments.get(i);
            pathSegment.applyTo(matrix, path);
        }
    }
}
