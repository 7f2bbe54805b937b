// Replaces kotlinx.coroutines' launch (with its defaults mask), Compose's asAndroidBitmap and a material icon (a plain square placeholder), inlined under another name. Also Compose's clip modifier and AnimatedVisibility (content shown while visible, not animated).
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BaseProcessor {
    private BaseProcessor() {
    }

    /** The media info sections' icon, a material icon that is not here: a plain square. */
    public static ImageVector sectionIcon() {
        PathDataBuilder path = new PathDataBuilder(0);
        path.moveTo(4.0f, 4.0f);
        path.horizontalLineTo(20.0f);
        path.verticalLineTo(20.0f);
        path.horizontalLineTo(4.0f);
        path.close();
        return ImageVectorBuilder.addPath(new ImageVectorBuilder("Filled.Square", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96), path.nodes,
                new SolidColorBrush(Color2.Black)).build();
    }

    /** launch$default: bit 1 of mask takes the empty context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** The platform bitmap the image wraps. */
    public static Bitmap asBitmap(BitmapImage image) {
        return image.bitmap;
    }

    // Compose's clip modifier and AnimatedVisibility (its content shows while visible; the animation is not run).
    public static Modifier2 clip(Modifier2 modifier, Object shape) {
        return AsyncLauncher.clip(modifier, shape);
    }

    public static void animatedVisibility(boolean visible, Modifier2 modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed, int defaults) {
        if (visible) ((ContentRenderer) content).invoke(null, composer, 0);
    }
}
