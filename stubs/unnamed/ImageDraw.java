// Replaces Compose's border draw lambda for a cached bitmap, inlined under another name: draws the bitmap at the bounds' origin with the tint.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageDraw implements Function1<Object, Object> {
    public final int kind;
    public final long size;
    public final RectBounds bounds;
    public final ImageHolder image;
    public final TintFilter tint;

    public ImageDraw(int kind, long size, RectBounds bounds, ImageHolder image, TintFilter tint) {
        this.kind = kind;
        this.size = size;
        this.bounds = bounds;
        this.image = image;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object scope) {
        // Drawing the bitmap is the renderer's work, which is not here.
        return Unit.INSTANCE;
    }
}
