// Replaces renamed kotlin.collections helpers, kotlinx.coroutines' "no value yet" symbol, display mode lists and Compose's drawBehind and graphicsLayer modifiers.
package unnamed;

import android.view.Display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class CollectionUtil {
    /** Marks a holder that has seen no value yet, so that even a first null gets through. */
    public static final Object UNSET = new Object();

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> filterNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static Integer findOrNull(int value, List items) {
        return items.contains(value) ? value : null;
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return ListMerge.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static List<Display.Mode> supportedModes(Display display) {
        return ArraysKt.toList(display.getSupportedModes());
    }

    /** The display's refresh rates, rounded, each once, in the order of its modes. */
    public static List<Integer> supportedRefreshRates(Display display) {
        List<Integer> rates = new ArrayList<>();
        for (Display.Mode mode : display.getSupportedModes()) {
            int rate = MathKt.roundToInt(mode.getRefreshRate());
            if (!rates.contains(rate)) {
                rates.add(rate);
            }
        }
        return rates;
    }

    /** Compose's drawBehind: onDraw paints under the content. */
    public static Modifier2 withCallback(Modifier2 modifier, ActionFunction2 onDraw) {
        return modifier.then(new DrawBehind(onDraw));
    }

    /** Compose's graphicsLayer: block sets up the layer that the content draws into. */
    public static Modifier2 applyModifier(Modifier2 modifier, ActionFunction2 block) {
        return modifier.then(new LayerBlock(block));
    }

    public static final class LayerBlock implements ExpressionVisitable {
        public final ActionFunction2 block;

        public LayerBlock(ActionFunction2 block) {
            this.block = block;
        }
    }

    public static final class DrawBehind implements ExpressionVisitable {
        public final ActionFunction2 onDraw;

        public DrawBehind(ActionFunction2 onDraw) {
            this.onDraw = onDraw;
        }
    }
}
