// Stand-in for the Flutter engine's renderer (io.flutter.embedding.engine.renderer.FlutterRenderer): nothing is drawn here; its textures keep only the last image or a surface to draw on.
package io.flutter.embedding.engine.renderer;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Numbers both kinds of texture from 0 in one sequence. Compose's real FlutterRenderer registers
 * each texture with the engine through FlutterJNI and unregisters it on release. This stub never
 * calls the FlutterJNI it keeps, so textures are not registered and nothing is drawn.
 */
public class FlutterRenderer implements TextureRegistry {
    public final FlutterJNI flutterJNI;

    private final AtomicLong nextTextureId = new AtomicLong();

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    @Override
    public ImageTextureEntry createImageTexture() {
        long id = nextTextureId.getAndIncrement();
        return new ImageTextureEntry() {
            private Image image;

            @Override
            public long id() {
                return id;
            }

            @Override
            public synchronized void pushImage(Image next) {
                // The engine shows only the newest image, so the one it replaces is closed.
                if (image != null) {
                    image.close();
                }
                image = next;
            }

            @Override
            public synchronized void release() {
                pushImage(null);
            }
        };
    }

    @Override
    public SurfaceProducer createSurfaceProducer() {
        long id = nextTextureId.getAndIncrement();
        return new SurfaceProducer() {
            private ImageReader reader;
            private Callback callback;

            @Override
            public long id() {
                return id;
            }

            @Override
            public synchronized void setCallback(Callback next) {
                callback = next;
            }

            @Override
            public synchronized void setSize(int width, int height) {
                boolean replaced = reader != null;
                release();
                reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
                // Frames drawn on the surface are taken and dropped, as no engine shows them.
                reader.setOnImageAvailableListener(r -> {
                    Image frame = r.acquireLatestImage();
                    if (frame != null) {
                        frame.close();
                    }
                }, null);
                if (replaced && callback != null) {
                    callback.onSurfaceAvailable();
                }
            }

            @Override
            public synchronized Surface getSurface() {
                return reader == null ? null : reader.getSurface();
            }

            @Override
            public synchronized void release() {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            }
        };
    }
}
