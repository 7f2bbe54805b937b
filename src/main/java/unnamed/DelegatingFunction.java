/*
 * A one-argument function whose behavior depends on kind and which uses the stored payload. Kind 0
 * tests equality. Kind 1 places each listed placeable at (0, 0). Kind 2 clamps Oklab components
 * and converts the color into the payload's color space. Kind 3 records a failure on a repository
 * and closes an opened connection. Kind 4 draws content, clipping it to an outline when one
 * applies. Any other kind builds a MultiProcessCoordinator for a file.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import androidx.datastore.core.MultiProcessCoordinator;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

public final class DelegatingFunction extends ArityLambda implements ActionFunction2 {
    public final int kind;
    public final Object payload;

    public DelegatingFunction(int i, Object payload) {
        super(1);
        this.kind = i;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object receiver) {
        int i = this.kind;
        Unit u = Unit.INSTANCE;
        Object o = this.payload;
        switch (i) {
            case 0:
                return CertUtil.areEqual(receiver, o);
            case 1:
                LayoutPlacer placeable = (LayoutPlacer) receiver;
                ArrayList arrayList = (ArrayList) o;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    LayoutPlacer.placeAt(placeable, (Placeable) arrayList.get(i2), 0, 0);
                }
                return u;
            case 2:
                LabColor colorSpace = (LabColor) receiver;
                // Lightness and alpha are clamped to [0, 1] and both color axes to [-0.5, 0.5].
                // For example, a lightness of 1.2 becomes 1.0 and a greenRed of -0.7 becomes -0.5.
                float f = colorSpace.lightness;
                if (f < 0.0f) {
                    f = 0.0f;
                }
                float app = f > 1.0f ? 1.0f : f;
                float front = colorSpace.greenRed;
                if (front < -0.5f) {
                    front = -0.5f;
                }
                float right = front > 0.5f ? 0.5f : front;
                float up = colorSpace.blueYellow;
                if (up < -0.5f) {
                    up = -0.5f;
                }
                float top = up > 0.5f ? 0.5f : up;
                float alpha = colorSpace.alpha;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                long j = Color2.convert(ColorSpacesKt.packOklab(app, right, top, alpha > 1.0f ? 1.0f : alpha), (ColorSpaceRef) o);
                return new Color2(j);
            case 3:
                FlagRepository flagRepository = (FlagRepository) o;
                Throwable th = (Throwable) receiver;
                Lazy lazyValue = flagRepository.connection;
                // A null throwable leaves resultState untouched, but the connection is still
                // closed.
                if (th != null) {
                    flagRepository.resultState.complete(new Result.Failure(th));
                }
                // Checking isInitialized avoids creating the lazy connection only to close it.
                if (lazyValue.isInitialized()) {
                    ((FlowCollector3) lazyValue.getValue()).close();
                }
                return u;
            case 4:
                ContentScope appCapabilities = (ContentScope) receiver;
                GraphicsLayer2 capabilities = (GraphicsLayer2) o;

                PathWrapper eventMetadata = capabilities.outlinePath;
                // Clipping needs all three conditions: clipping enabled, an outline present and a
                // non-null path. Otherwise the content draws unclipped.
                if (capabilities.clipEnabled && capabilities.hasOutline && eventMetadata != null) {
                    DrawState config = appCapabilities.getDrawContext();
                    // The size is saved so that the finally block can restore it, along with the
                    // canvas state, even when drawing throws.
                    long enteredAt = config.getSize();
                    config.getCanvas().save();
                    try {
                        config.getCanvas().clipPath(eventMetadata);
                        capabilities.drawContent(appCapabilities);
                    } finally {
                        config.getCanvas().restore();
                        config.setSize(enteredAt);
                    }
                } else {
                    capabilities.drawContent(appCapabilities);
                }
                return u;
            default:
                File file = (File) receiver;
                // getClass() here only forces a NullPointerException for a null file.
                file.getClass();
                return new MultiProcessCoordinator(((CoroutineScope2) o).coroutineContext, file);
        }
    }
}
