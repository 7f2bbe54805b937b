// Stand-in for the Flutter engine's TextureRegistry (io.flutter.view.TextureRegistry): the textures the engine would composite; no engine draws them here.
package io.flutter.view;

import android.media.Image;
import android.view.Surface;

public interface TextureRegistry {
    ImageTextureEntry createImageTexture();

    SurfaceProducer createSurfaceProducer();

    /** A texture that shows the last image pushed to it. */
    interface ImageTextureEntry {
        long id();

        void pushImage(Image image);

        void release();
    }

    /** A texture that shows what is drawn on its surface. */
    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        Surface getSurface();

        void setCallback(Callback callback);

        void release();

        /** Told when a new surface replaces the old one, so its content must be drawn again. */
        interface Callback {
            void onSurfaceAvailable();
        }
    }
}
