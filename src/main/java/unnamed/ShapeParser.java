/*
 * Reads one shape object from an animation frame, which may be wrapped in an array, into ShapeData
 * built from cubic curves. Keys select a closed flag, the vertex points, and the in and out
 * tangent points; each tangent is an offset added to a vertex to form a control point. If any of
 * the three point lists is missing, it warns and returns null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeParser implements AnimationValueProvider {
    public static final ShapeParser INSTANCE = new ShapeParser();
    /**
     * selectName returns a key's position in this set: 0 is the closed flag, 1 the vertices, 2 the
     * in tangents and 3 the out tangents.
     */
    public static final JsonNameSet NAMES = JsonNameSet.of("c", "v", "i", "o");

    @Override
    public final Object parse(AnimationFrame animationFrame, float f) {
        // A peek of 1 makes the reader enter an array around the object, and a peek of 2 after
        // endObject leaves it.
        if (animationFrame.peek() == 1) {
            animationFrame.beginArray();
        }
        animationFrame.beginObject();
        boolean closed = false;
        List vertices = null;
        List inTangents = null;
        List outTangents = null;
        while (animationFrame.hasNext()) {
            int selectName = animationFrame.selectName(NAMES);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            // Unknown keys and their values are skipped.
                            animationFrame.skipName();
                            animationFrame.skipValue();
                        } else {
                            outTangents = JsonParser.parsePoints(animationFrame, f);
                        }
                    } else {
                        inTangents = JsonParser.parsePoints(animationFrame, f);
                    }
                } else {
                    vertices = JsonParser.parsePoints(animationFrame, f);
                }
            } else {
                closed = animationFrame.nextBoolean();
            }
        }
        animationFrame.endObject();
        if (animationFrame.peek() == 2) {
            animationFrame.endArray();
        }
        if (vertices != null && inTangents != null && outTangents != null) {
            // An empty vertex list gives a shape at the origin with no curves, and that shape is
            // never closed even when closed was true.
            if (vertices.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
            }
            int size = vertices.size();
            PointF pointF = (PointF) vertices.get(0);
            ArrayList arrayList = new ArrayList(size);
            // Curve i ends at vertex i. With vertices (0,0),(10,0), out[0]=(3,0) and in[1]=(-3,0),
            // the controls are (3,0) and (7,0). Both tangent lists must be at least as long as the
            // vertex list.
            for (int i = 1; i < size; i++) {
                PointF vertex = (PointF) vertices.get(i);
                int previous = i - 1;
                PointF previousVertex = (PointF) vertices.get(previous);
                PointF previousOut = (PointF) outTangents.get(previous);
                PointF currentIn = (PointF) inTangents.get(i);
                PointF control1 = MathUtils.addPoints(previousVertex, previousOut);
                PointF control2 = MathUtils.addPoints(vertex, currentIn);
                arrayList.add(new CubicCurve(control1, control2, vertex));
            }
            // Closing adds one more curve from the last vertex back to the first, using the last
            // out tangent and the first in tangent.
            if (closed) {
                PointF firstVertex = (PointF) vertices.get(0);
                int last = size - 1;
                PointF lastVertex = (PointF) vertices.get(last);
                PointF lastOut = (PointF) outTangents.get(last);
                PointF firstIn = (PointF) inTangents.get(0);
                PointF control1 = MathUtils.addPoints(lastVertex, lastOut);
                PointF control2 = MathUtils.addPoints(firstVertex, firstIn);
                arrayList.add(new CubicCurve(control1, control2, firstVertex));
            }
            // The first vertex is the start point; the curves hold only control points and end
            // points.
            return new ShapeData(pointF, closed, arrayList);
        }
        Checks.warn("Shape data was missing information.");
        return null;
    }
}
