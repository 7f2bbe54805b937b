/*
 * A composable helper that returns a PictureLoader for obj. If obj already is a loader, it is
 * returned as is. Otherwise a loader is built from the current Context with obj as its source and
 * remembered in composition until the context or obj changes. On every return path, each started
 * group is matched by an endGroup.
 */
package unnamed;

import android.content.Context;

public abstract class ImageLoaderKt {
    public static final long DEFAULT_INSETS = PackedValues.pack(0, 0, 0, 0);
    public static final ValueProvider EMPTY_PROVIDER = new ValueProvider(DefaultFactory.INSTANCE);

    public static final PictureLoader rememberImageLoader(Object obj, Composer composer) {
        composer.startGroup(1087186730);
        if (obj instanceof PictureLoader) {
            PictureLoader loader = (PictureLoader) obj;
            // Only the outer group is open at this point, so one endGroup balances it.
            composer.endGroup(false);
            return loader;
        }
        Context context = (Context) composer.read(AndroidLocals.LOCAL_CONTEXT);
        composer.startGroup(-1245195153);
        // The non-short-circuit | makes both changed calls run, so the composer records both
        // values on every pass.
        boolean changed = composer.changed(context) | composer.changed(obj);
        Object remembered = composer.rememberedValue();
        if (!changed) {
            // The EMPTY sentinel means nothing has been remembered yet, so a loader is built even
            // when neither input changed.
            if (remembered != ComposerSentinel.EMPTY) {
                PictureLoader rememberedLoader = (PictureLoader) remembered;
                composer.endGroup(false);
                composer.endGroup(false);
                return rememberedLoader;
            }
        }
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        builder.source = obj;
        remembered = builder.build();
        // Storing the new loader lets the next recomposition return it from rememberedValue
        // without rebuilding.
        composer.updateRememberedValue(remembered);
        PictureLoader createdLoader = (PictureLoader) remembered;
        composer.endGroup(false);
        composer.endGroup(false);
        return createdLoader;
    }
}
