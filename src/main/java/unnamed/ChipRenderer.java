/*
 * Composable renderers that turn AttributeNode attribute maps into tag chips. renderTags lays the
 * nodes out in a horizontally scrolling row and passes each one to renderImageTag. renderImageTag
 * shows the node's bitmap when one is cached or produced, and uses the text chip from renderTag
 * only when the node has no imagePath. Attributes are read as strings, and missing or non-string
 * values become empty text or skip the styling they drive. Each function opens a restart group and
 * closes it before storing its restart block.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Result;

public abstract class ChipRenderer {
    // Tag images keyed by image path
    public static final ImageLruCache imageCache = new ImageLruCache(4194304);

    /**
     * Draws a text chip with 4-unit rounded corners: a tagStyle containing filled adds a tagColor
     * background, and one containing border adds a 1-unit borderColor border.
     */
    public static final void renderTag(AttributeNode node, Composer composer, int i) {
        LinkedHashMap linkedHashMap = node.attributes;
        composer.startRestartGroup(-1029824675);
        // Bit 2 or 4 records whether node changed. With bit 0 clear and node unchanged, the low
        // bits equal 2, shouldExecute gets false, and the else branch skips the group.
        int i3 = (composer.changed(node) ? 4 : 2) | i;
        if (composer.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            Object styleValue = linkedHashMap.get("tagStyle");
            String str = styleValue instanceof String ? (String) styleValue : null;
            // A missing or non-string tagStyle becomes empty, so neither styling branch applies.
            if (str == null) {
                str = "";
            }
            RoundedShape cornerRadius = CornerShapes.rounded(4.0F);
            Modifier2 modifier = Arrangement.INSTANCE;
            if (StringSearchUtil.contains(str, "filled", false)) {
                ColorValue tagColor = parseColor(node, "tagColor");
                // A missing or unparseable tagColor leaves the chip without a background instead
                // of failing.
                if (tagColor != null) {
                    modifier = BackgroundModifiers.background(modifier, tagColor.value, cornerRadius);
                }
            }
            // Both styles can apply: for "filled border" the background is added first and the
            // border is chained after it.
            if (StringSearchUtil.contains(str, "border", false)) {
                ColorValue borderColor = parseColor(node, "borderColor");
                if (borderColor != null) {
                    modifier = FlagUtils.border(modifier, 1.0F, borderColor.value, cornerRadius);
                }
            }
            Object textValue = linkedHashMap.get("text");
            String text = textValue instanceof String ? (String) textValue : null;
            ColorValue textColor;
            // Padding of 6 by 2 wraps the width-capped modifier (at most 180). A missing textColor
            // falls back to ColorDefaults.UNSPECIFIED at 12sp.
            TextComposables.text(text == null ? "" : text, PaddingModifiers.padding(SizeModifiers.widthAtMost(modifier, 180.0F), 6.0F, 2.0F), new TextStyleSpec((textColor = parseColor(node, "textColor")) != null ? textColor.value : ColorDefaults.UNSPECIFIED, TextUnits.sp(12), null, null, null, 0L, null, 0, 0L, 16777212), null, 2, false, 1, 0, composer, 1597440, 936);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        // A block built from the same node and the original flags i is stored only when a scope is
        // returned.
        if (restartScope != null) {
            restartScope.block = new rj4(node, i, 1);
        }
    }

    /**
     * Shows the node's image at height 22, or the plain text chip when no imagePath is set.
     */
    public static final void renderImageTag(AttributeNode node, Composer composer, int i) {
        LinkedHashMap linkedHashMap = node.attributes;
        composer.startRestartGroup(785988143);
        int i3 = (composer.changed(node) ? 4 : 2) | i;
        if (composer.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            Object pathValue = linkedHashMap.get("imagePath");
            String str = pathValue instanceof String ? (String) pathValue : null;
            CachedImage cachedImage;
            if (str != null) {
                // A cache hit becomes the initial value handed to produceState, so a cached image
                // can show before the producer runs.
                cachedImage = (CachedImage) imageCache.get(str);
            } else {
                cachedImage = null;
            }
            boolean changed = composer.changed(str);
            Object remembered = composer.rememberedValue();
            // The remembered producer is rebuilt when the path changes or the slot is still empty.
            // Otherwise the same object goes to produceState.
            if (changed || remembered == SlotMarkers.EMPTY) {
                remembered = new kw3(str, null, 4);
                composer.updateRememberedValue(remembered);
            }
            CachedImage loaded = (CachedImage) StateProducers.produceState(cachedImage, str, (Callback2) remembered, composer, 0).getValue();
            String str2 = null;
            BitmapImage bitmapHolder = loaded != null ? loaded.image : null;
            // No bitmap yet: without a path, fall back to the text chip, passing only the
            // node-change bits (i3 & 14). With a path, an empty group renders nothing.
            if (bitmapHolder == null) {
                if (str == null) {
                    composer.startReplaceGroup(-787918798);
                    renderTag(node, composer, i3 & 14);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-787887085);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(-788167542);
                Object textValue = linkedHashMap.get("text");
                if (textValue instanceof String) {
                    str2 = (String) textValue;
                }
                String str3 = str2 == null ? "" : str2;
                Modifier2 heightModifier = SizeModifiers.height(Arrangement.INSTANCE, 22.0F);
                Bitmap bitmap = bitmapHolder.bitmap;
                // Width that keeps the aspect ratio at a height of 22, capped at 180
                float f = bitmap.getWidth() * 22.0F / bitmap.getHeight();
                // For a 300x100 bitmap, 300*22/100 gives a width of 66. A 1000x100 bitmap gives
                // 220, which is capped to 180.
                FlagUtils.image(bitmapHolder, str3, SizeModifiers.width(heightModifier, f > 180.0f ? 180.0f : f), composer, 0, 248);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new rj4(node, i, 0);
        }
    }

    public static final void renderTags(List list, Modifier2 modifier, Composer composer, int i) {
        // A null list throws NullPointerException here, before any group is opened.
        list.getClass();
        composer.startRestartGroup(-1046849286);
        // Bits 2 and 4 track list changes, and 16 and 32 track modifier changes. (i2 & 0x13) == 18
        // means both are unchanged with bit 0 clear, which allows the skip.
        int i2 = (composer.changed(list) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            Modifier2 scrollModifier = ScrollModifiers.horizontalScroll(modifier, ScrollModifiers.rememberScrollState(composer), 14);
            // Children are spaced 6 apart and centred vertically.
            LayoutPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(6.0f, new ha(15)), Alignments.CENTER_VERTICALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, scrollModifier);
            NodeFactories.DEFAULT.getClass();
            composer.startReusableNode();
            // While inserting, a new layout node is created; otherwise the existing one is reused.
            // Measure policy, locals and key hash are set before commit, and the modifier after.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposerUtil.set(NodeSetters.SET_LOCALS, composer, localMap);
            ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposerUtil.commit(composer);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(-506759886);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AttributeNode node = (AttributeNode) it.next();
                Object idValue = node.attributes.get("id");
                String str = idValue instanceof String ? (String) idValue : null;
                if (str == null) {
                    str = "";
                }
                Object pathValue = node.attributes.get("imagePath");
                // Each tag sits in a movable group keyed by id and imagePath, so its state follows
                // it when the list is reordered. A missing id keys as an empty string.
                composer.startMovableGroup(-2119569392, composer.joinKey(str, pathValue instanceof String ? (String) pathValue : null));
                renderImageTag(node, composer, 0);
                composer.end(false);
            }
            // Closes the replace group, then the layout node opened by startReusableNode.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new te(i, 13, list, modifier);
        }
    }

    // Returns null when the attribute is missing or is not a parseable color
    public static final ColorValue parseColor(AttributeNode node, String str) {
        Object value = node.attributes.get(str);
        ColorValue color = null;
        String str2 = value instanceof String ? (String) value : null;
        if (str2 != null) {
            Object result;
            try {
                // Color.parseColor throws on strings it cannot read. The Throwable is held as a
                // Result.Failure, so the method returns null instead of propagating.
                result = new ColorValue(ColorConversions.fromArgb(Color.parseColor(str2)));
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }
            if (!(result instanceof Result.Failure)) {
                color = (ColorValue) result;
            }
        }
        return color;
    }
}
