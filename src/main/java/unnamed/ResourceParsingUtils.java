/*
 * Collects stateless helpers for Android resource and color parsing and for converting values
 * between representations. They cover C-style escaping of byte sequences, resolving theme and
 * color attributes from XML, and parsing hex color strings. They also assemble a resolved subtitle
 * style from player settings with defaults and clamping, and recursively convert plain Java
 * objects and Entity trees into Value objects. The methods share no state: parseSubtitleStyle
 * relies on parseColor, and toEntity and convertEntity call themselves for nested maps, lists and
 * children.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.content.res.ColorStateListInflaterCompat;

import com.google.protobuf.ByteString;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceParsingUtils {

    /**
     * Escapes bytes in the format used for C string literals. All bytes that are not printable
     * 7-bit ASCII characters are escaped, as well as backslash, single-quote, and double-quote
     * characters. Characters for which no defined short-hand escape sequence is defined will be
     * escaped using 3-digit octal sequences.
     */
    public static String escapeBytes(ByteString input) {
        // The capacity is a lower bound, since each byte yields one, two or four chars.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            // Bytes are matched as signed values. Short-hand escapes cover seven control bytes
            // plus backslash and the two quote characters.
            switch (b) {
                    // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Bytes 0x80 to 0xFF are negative as Java bytes, so they fail this range test
                    // and are written in octal, as are the remaining control bytes and 0x7f.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The masks take three octal digits from the low eight bits, so the sign
                        // extension that >>> carries for a negative byte never reaches the output.
                        // For example, byte 0xFF (-1) gives digits 3, 7, 7, written \377; 0x80
                        // (-128) gives \200; and 0x00 gives \000.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Returns {@code themeAttrId} if it resolves to a resource in the context's theme,
     * otherwise {@code defaultAttrId}.
     */
    public static int resolveAttributeOrDefault(
            Context context, int themeAttrId, int defaultAttrId) {
        // A new TypedValue has resourceId 0, so an attribute the theme cannot resolve also returns
        // the default. So does one that resolves to a literal with no backing resource.
        TypedValue value = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(themeAttrId, value, true);
        if (value.resourceId != 0) {
            return themeAttrId;
        } else {
            return defaultAttrId;
        }
    }

    public static ColorStateList parseColorStateList(
            TypedArray attributes,
            XmlPullParser parser,
            Resources.Theme theme) {
        final String namespace = "http://schemas.android.com/apk/res/android";
        // Does nothing unless the element has an android:tint attribute. The value is then read
        // from index 1 of the typed array, whatever attribute that index holds.
        if (parser.getAttributeValue(namespace, "tint") != null) {
            final TypedValue value = new TypedValue();
            attributes.getValue(1, value);

            // A theme attribute left unresolved in the typed array cannot become a color, so it is
            // rejected with an exception rather than null.
            if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + value);
            }

            // A value outside the color-int types is treated as a reference to a color state list
            // XML resource and is inflated with the theme. Any inflation error, including a
            // missing resource id of 0, is logged and gives null. A plain color int becomes a
            // single-color list.
            if (value.type < TypedValue.TYPE_FIRST_COLOR_INT
                    || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                final Resources resources = attributes.getResources();
                final int id = attributes.getResourceId(1, 0);

                try {
                    return ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(id), theme);
                } catch (Exception e) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                    return null;
                }
            } else {
                return ColorStateList.valueOf(value.data);
            }
        }
        return null;
    }

    public static ComplexColor parseComplexColor(
            TypedArray attributes,
            XmlPullParser parser,
            Resources.Theme theme, String name, int index) {
        // Unlike parseColorStateList, the attribute name and index are parameters. Every path that
        // yields no color returns a ComplexColor holding color 0 instead of null.
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null) {
            final TypedValue value = new TypedValue();
            attributes.getValue(index, value);

            // Non-color values are inflated as a ComplexColor resource. If inflation throws or
            // yields null, control falls through to the color-0 result at the end.
            if (value.type < TypedValue.TYPE_FIRST_COLOR_INT
                    || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                final Resources resources = attributes.getResources();
                final int id = attributes.getResourceId(index, 0);

                ComplexColor complexColor = null;
                try {
                    complexColor = ComplexColor.inflate(
                            resources, id, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }

                if (complexColor != null) {
                    return complexColor;
                }
            } else {
                // A color int becomes a ComplexColor with no shader or state list, only that
                // color.
                return new ComplexColor((Shader) null, (ColorStateList) null, value.data);
            }
        }
        return new ComplexColor((Shader) null, (ColorStateList) null, 0);
    }

    public static final PaintSource toPaintSource(PaintElement $this$toPaintSource) {
        // Elements that do not own a paint source get the shared EmptyPaintSource instance rather
        // than null.
        if($this$toPaintSource instanceof PaintSourceOwner){
            return ((PaintSourceOwner)$this$toPaintSource).getPaintSource();
        }
        return EmptyPaintSource.INSTANCE;
    }

    public static boolean hasAttribute(XmlPullParser $this$hasAttribute, String name) {
        return $this$hasAttribute.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    public static TypedArray obtainStyledAttributes(Resources $this, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, the attributes are read unthemed from Resources. With one, the theme
        // resolves them, with no default style attribute or resource (both 0).
        return theme == null ? $this.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    // Parses "RRGGBB" or "AARRGGBB" with an optional leading '#'; returns defaultColor otherwise.
    public static int parseColor(int defaultColor, String colorString) {
        if (colorString != null) {
            String raw = StringSearchUtil.trim(colorString).toString();
            String trimmed = StringSearchUtil.removePrefix(raw, "#");
            String sanitized = trimmed;
            // After trimming and dropping a leading '#', only lengths 6 and 8 proceed, and six
            // digits get an FF alpha prefix. For example, "#FF0000" becomes FFFF0000, which read
            // in base 16 is 4294901760 and narrows to the int -65536. Any other length, such as
            // the three-digit "#F00", returns the default.
            switch (sanitized.length()) {
                case 6:
                    sanitized = "FF".concat(sanitized);
                    break;
                case 8:
                    break;
                default:
                    return defaultColor;
            }
            // A null result gives the default. The cast keeps the low 32 bits, so an alpha of 0x80
            // or more makes the int negative.
            Long result = StringParser.toLongOrNull(16, sanitized);
            if (result != null) {
                return (int)result.longValue();
            }
        }
        return defaultColor;
    }

    public static ResolvedSubtitleStyle parseSubtitleStyle(PlayerSettings params) {
        if(params == null){
            // A null settings object is rejected with a NullPointerException naming params.
            throw new NullPointerException("params");

        }
            // Parse subtitle styling params.
            double subtitleScale = params.getDouble("subtitleScale", 1.0);
            String overRideMode = params.getString("subtitleOverrideMode", null);
            if(overRideMode == null){
                overRideMode = "force";
            }


            // A missing mode counts as force. The value is trimmed but not lowercased, so any
            // string not matched below, such as "Auto", stays force.
            String overRideMode2 = StringSearchUtil.trim(overRideMode).toString();
            String finalOverrideMode = "force";
            switch (overRideMode2) {
                case "no":
                case "none": {
                    finalOverrideMode = "no";
                    break;
                }
                case "auto": {
                    // auto clamps the scale to 0.5..2.5 and picks scale only if the result differs
                    // from 1 by at least 0.001. For example, 3.0 clamps to 2.5 and gives scale,
                    // while 1.0005 gives no. The clamp serves only this decision, and the stored
                    // scale keeps the raw value.
                    if(Math.abs(ModifierUtil.clampDouble((double)subtitleScale, 0.5f, 2.5) - 1.0) >= 0.001){
                        finalOverrideMode = "scale";
                    } else {
                        finalOverrideMode="no";
                    }
                    break;
                }
                case "scale":{
                    finalOverrideMode = "scale";
                    break;
                }
                case "force":{
                    finalOverrideMode = "force";
                    break;
                }
            }
            String subtitleFontName = params.getString("subtitleFont",null);
            // Font name and directory are trimmed and become an empty string when absent.
            if(subtitleFontName != null){
                subtitleFontName = StringSearchUtil.trim(subtitleFontName).toString();
            }
            if(subtitleFontName == null){
                subtitleFontName = "";
            }
            String subtitleFontDir = params.getString("subtitleFontDir",null);
            if(subtitleFontDir != null){
                subtitleFontDir = StringSearchUtil.trim(subtitleFontDir).toString();
            }
            if(subtitleFontDir == null){
                subtitleFontDir = "";
            }
            String subtitleColorStr = params.getString("subtitleColor",null);
            // Missing or malformed colors fall back through parseColor. Text falls back to -1
            // (0xFFFFFFFF, opaque white in AARRGGBB), and border and shadow fall back to -16777216
            // (0xFF000000, opaque black).
            int subtitleColor = parseColor(-1, subtitleColorStr);
            double subtitleBorderSize = params.getDouble("subtitleBorderSize", 0.0);
            int subtitleBorderColor = parseColor(-16777216, params.getString("subtitleBorderColor", null));
            int subtitleShadowColor = parseColor(-16777216, params.getString("subtitleShadowColor", null));
            double subtitleShadowOffset = params.getDouble("subtitleShadowOffset", 0.0);
            // Opacity is clamped to 0..1, and position to 0..100 with a default of 95. The other
            // numeric settings pass through unclamped.
            double subtitleOpacity = ModifierUtil.clampDouble((double)params.getDouble("subtitleOpacity", 1.0), 0.0, 1.0);
            double subtitleDelaySeconds = params.getDouble("subtitleDelaySeconds", 0.0);
            int subtitlePosition = ModifierUtil.clampInt((int)params.getInt("subtitlePosition", 95), 0, 100);
            String subtitleAlignX = params.getString("subtitleAlignX", null);
            if(subtitleAlignX !=null){
                subtitleAlignX = StringSearchUtil.trim(subtitleAlignX).toString();
            }
            // Alignments default to center and bottom when missing or blank after trimming. Any
            // non-blank text is kept as given, without validation.
            if(subtitleAlignX == null || subtitleAlignX.length() == 0){
                subtitleAlignX = "center";
            }

            String subtitleAlignY = params.getString("subtitleAlignY", null);
            if(subtitleAlignY != null){
                subtitleAlignY = StringSearchUtil.trim(subtitleAlignY).toString();
            }
            if(subtitleAlignY == null || subtitleAlignY.length() == 0){
                subtitleAlignY = "bottom";
            }
            double subtitleMarginX = params.getDouble("subtitleMarginX", 0.0);
            double subtitleMarginY = params.getDouble("subtitleMarginY", 0.0);
            boolean subtitleBold = params.getBoolean("subtitleBold", false);
            boolean subtitleItalic = params.getBoolean("subtitleItalic", false);
            // The argument order must match the ResolvedSubtitleStyle constructor, with the
            // resolved override mode last.
            ResolvedSubtitleStyle result = new ResolvedSubtitleStyle(
                    subtitleScale,
                    subtitleFontName,
                    subtitleFontDir,
                    subtitleColor,
                    subtitleBorderSize,
                    subtitleBorderColor,
                    subtitleShadowColor,
                    subtitleShadowOffset,
                    subtitleOpacity,
                    subtitleDelaySeconds,
                    subtitlePosition,
                    subtitleAlignX,
                    subtitleAlignY,
                    subtitleMarginX,
                    subtitleMarginY,
                    subtitleBold,
                    subtitleItalic,
                    finalOverrideMode);
            return result;
        }

    /**
     * Escapes a byte array in the format used for C string literals. All bytes that are not
     * printable 7-bit ASCII characters are escaped, as well as backslash, single-quote, and
     * double-quote characters. Characters for which no defined short-hand escape sequence is
     * defined will be escaped using 3-digit octal sequences.
     */
    public static String escapeBytes(byte[] input) {
        // Applies the same escaping as the ByteString overload to an array. The single-quote
        // escape is spelled differently in source but produces the same two characters.
        StringBuilder builder = new StringBuilder(input.length);
        for (int i = 0; i < input.length; i++) {
            byte b = input[i];
            switch (b) {
                    // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static Value toEntity( Object obj) {
        // A null input maps to Value.NULL, not to UNDEFINED as in convertEntity.
        if (obj == null) {
            return Value.NULL;
        }
        if (obj instanceof String) {
            return new StringValue((String)obj);
        }
        // Double, Long and Integer all become a NumberValue through double, so a Long beyond 2^53
        // loses precision; for example, 2^53 + 1 becomes 2^53. Other Number types, such as Float
        // or Short, match none of these tests and reach the failure at the end.
        if (obj instanceof Double) {
            return new NumberValue(((Number)obj).doubleValue());
        }
        if (obj instanceof Long) {
            return new NumberValue(((Number)obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue(((Number)obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BoolValue(((Boolean)obj));
        }
        if (obj instanceof  Map) {
            ObjectValue mappingResult = new ObjectValue();
            for (Object key2 : ((Map)obj).keySet()) {
                // Each value is converted before its key is checked, so an entry with a null key
                // still has its value converted, and can still fail, before it is skipped.
                // Non-string keys are stored under their toString text, so when two keys share
                // that text the later one in iteration order wins.
                Value value = (Value)toEntity(((Map)obj).get(key2));
                if (key2 == null) continue;

                String string = key2 instanceof String ? (String)key2 :  key2.toString();
                mappingResult.put(string, value);
            }
            return mappingResult;
        }
        if (obj instanceof List) {
            ArrayValue arrayResult = new ArrayValue();
            for (Object it : (Iterable)obj) {
                Value value = (Value)toEntity(it);
                // Appending at the current length keeps the list order in the resulting array.
                arrayResult.set(arrayResult.length(), value);
            }
            return arrayResult;
        }
        // Any other type reaches Checks.fail, and null is returned only if that call returns.
        Checks.fail("Invalid value type");
        return null;
    }

    /**
     * Converts an entity to a value.
     */
    public static Value convertEntity(Entity entity) {
        if (entity == null) {
            // A null entity maps to UNDEFINED, unlike toEntity, which maps null to Value.NULL.
            return Value.UNDEFINED;
        }
        // Types 2 to 5 carry a string, number, boolean or command payload. A missing string
        // becomes the shared empty string, while a missing number or boolean is passed as null to
        // a new wrapper.
        switch (entity.getType()) {
            case 2:
                if (entity.hasString()) {
                    return new StringValue(entity.getString());
                } else {
                    return Value.EMPTY_STRING;
                }
            case 3:
                if (entity.hasNumber()) {
                    return new NumberValue(entity.getNumber());
                } else {
                    return new NumberValue(null);
                }
            case 4:
                if (entity.hasBoolean()) {
                    return new BoolValue(entity.getBoolean());
                } else {
                    return new BoolValue(null);
                }
            case 5:
                // Children are converted recursively in order, and the command is built from the
                // entity's name and the converted list.
                List<Entity> children = entity.getChildren();
                List<Value> wrappedChildren = new ArrayList();
                for (Entity child : children) {
                    wrappedChildren.add(convertEntity(child));
                }
                String tag = entity.getName();

                return new CommandValue(tag, wrappedChildren);

            default:
                // Unknown type.
                Checks.fail("Unknown type found. Cannot convert entity");
        }
        // Reached only if Checks.fail returns for an unknown type.
        return null;
    }

}
