// Replaces Lottie's JSON point reader: a point from [x, y], {"x": x, "y": y} or two bare numbers,
// scaled by the given factor.
package unnamed;

import android.graphics.PointF;

public final class JsonParser {
    public static PointF parsePoint(AnimationFrame reader, float scale) {
        float x = 0.0f;
        float y = 0.0f;
        switch (reader.peek()) {
            case 1:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.peek() != 2) {
                    reader.skipValue();
                }
                reader.endArray();
                break;
            case 3:
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A coordinate whose value is an array is not accepted here, because only a
                    // number is read for it. Lottie also takes an array there and uses its first
                    // element.
                    if ("x".equals(name)) {
                        x = (float) reader.nextDouble();
                    } else if ("y".equals(name)) {
                        y = (float) reader.nextDouble();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                break;
            case 7:
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown point starts with " + JsonTokens.describe(reader.peek()));
        }
        return new PointF(x * scale, y * scale);
    }
}
