/*
 * Reads a transform object from a JSON stream into a TransformSpec, mapping each key by its index
 * in NAMES to one animated property and skipping unknown keys. Rotation values get a usable first
 * keyframe as they are read. After reading, any property that is static at its identity value is
 * replaced by null: zero for anchor, position, rotations and skews, and one on both axes for
 * scale. Opacity values pass through as read.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class TransformParser {
    /**
     * Index order matters: each position is the case number that parse switches on, so reordering
     * these names changes which property a key fills.
     */
    public static final JsonNameSet NAMES = JsonNameSet.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");
    public static final JsonNameSet K_NAMES = JsonNameSet.of("k");

    /**
     * Guarantees the first keyframe has a start value. An empty list gets a 0-to-0 keyframe that
     * starts at frame 0 and ends at the composition's endFrame, and a first keyframe with a null
     * start value is replaced by that same keyframe.
     */
    public static void ensureFirstKeyframe(AnimatedFloat value, CompositionInfo composition) {
        List list = (List) value.keyframes;
        if (list.isEmpty()) {
            list.add(new KeyframeEntry(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, composition.endFrame));
        } else if (((KeyframeEntry) list.get(0)).startValue == null) {
            list.set(0, new KeyframeEntry(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, composition.endFrame));
        }
    }

    /**
     * Null counts as zero; otherwise the value must be static with a first start value of exactly
     * 0, so any animated value is kept.
     */
    public static boolean isStaticZero(AnimatedFloat value) {
        return value == null || (value.isStatic() && ((Float) ((KeyframeEntry) ((List) value.keyframes).get(0)).startValue).floatValue() == 0.0f);
    }

    public static TransformSpec parse(JsonStreamReader reader, CompositionInfo composition) {
        // The transform may sit inside its own object; that object is opened here only when
        // peekToken reports 3, and it is closed after the loop to match.
        boolean wrapped = reader.peekToken() == 3;
        if (wrapped) reader.beginObject();
        AnimatedPoint anchorPoint = null;
        AnimatedPosition position = null;
        AnimatedValue scale = null;
        AnimatedFloat rotation = null, skew = null, skewAngle = null, rotationX = null, rotationY = null, rotationZ = null;
        AnimatedValue opacity = null;
        AnimatedFloat startOpacity = null, endOpacity = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // The anchor is nested one level down: only its k key is parsed, and every
                    // other key inside is skipped along with its value.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(K_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchorPoint = PointValueParser.parsePoint(reader, composition);
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PointValueParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = new AnimatedValue(4, KeyframeListParser.parse(reader, composition, 1.0f, ValueConverters.SCALE, false));
                    break;
                case 3:
                    rotationZ = AnimatedValueParsers.parseFloat(reader, composition, false);
                    // Running this before the later isStaticZero check ensures the first keyframe
                    // read there has a non-null start value.
                    ensureFirstKeyframe(rotationZ, composition);
                    break;
                case 4:
                    rotation = AnimatedValueParsers.parseFloat(reader, composition, false);
                    ensureFirstKeyframe(rotation, composition);
                    break;
                case 5:
                    opacity = AnimatedValueParsers.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatedValueParsers.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatedValueParsers.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatedValueParsers.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatedValueParsers.parseFloat(reader, composition, false);
                    break;
                case 10:
                    rotationX = AnimatedValueParsers.parseFloat(reader, composition, false);
                    ensureFirstKeyframe(rotationX, composition);
                    break;
                case 11:
                    rotationY = AnimatedValueParsers.parseFloat(reader, composition, false);
                    ensureFirstKeyframe(rotationY, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        if (wrapped) reader.endObject();

        // An anchor that is absent, or static at (0, 0), is dropped.
        if (anchorPoint == null || (anchorPoint.isStatic() && ((PointF) ((KeyframeEntry) anchorPoint.keyframes.get(0)).startValue).equals(0.0f, 0.0f))) {
            anchorPoint = null;
        }
        // A split position is kept even when static at the origin; any other position static at
        // (0, 0) is dropped.
        if (position != null && !(position instanceof SplitAnimatedPosition) && position.isStatic() && ((PointF) ((KeyframeEntry) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
            position = null;
        }

        rotation = isStaticZero(rotation) ? null : rotation;
        // Scale is dropped only when static at exactly 1 on both axes, so a static (1, 0.5) is
        // kept.
        if (scale != null && scale.isStatic()) {
            ScalePair firstScale = (ScalePair) ((KeyframeEntry) ((List) scale.keyframes).get(0)).startValue;
            if (firstScale.scaleX == 1.0f && firstScale.scaleY == 1.0f) {
                scale = null;
            }
        }
        // Both skew values use the same test as isStaticZero, written inline.
        skew = skew != null && (!skew.isStatic() || ((Float) ((KeyframeEntry) ((List) skew.keyframes).get(0)).startValue).floatValue() != 0.0f) ? skew : null;
        skewAngle = skewAngle != null && (!skewAngle.isStatic() || ((Float) ((KeyframeEntry) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() != 0.0f) ? skewAngle : null;
        rotationX = isStaticZero(rotationX) ? null : rotationX;
        rotationY = isStaticZero(rotationY) ? null : rotationY;
        rotationZ = isStaticZero(rotationZ) ? null : rotationZ;

        return new TransformSpec(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle, rotationX, rotationY, rotationZ);
    }
}
