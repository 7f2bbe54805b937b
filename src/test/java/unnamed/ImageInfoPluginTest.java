/*
 * Writes small bitmaps to the cache directory and asks the image_info channel for their size,
 * checking that a JPEG's EXIF orientation swaps width and height and that a PNG or a missing file
 * reports zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageInfoPluginTest {
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();

    /**
     * Wraps the path in a getImageInfo method call, sends it through the test engine and decodes
     * the result map.
     */
    private Object info(File file) throws InterruptedException {
        return StructuredCodec.INSTANCE.decodeResult(EngineMessages.send(engine.session, "com.example.capyplayer/image_info",
                StructuredCodec.INSTANCE.encodeEnvelope(new MethodCall(Map.of("path", file.getPath()), "getImageInfo"))));
    }

    /** A 4 by 2 image in the given format. */
    private static File image(String name, Bitmap.CompressFormat format) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void aJpegsSizeIsTurnedByItsOrientationAndOtherFilesHaveNone() throws Exception {
        File turned = image("turned.jpg", Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(turned.getPath());
        // Orientation 6 is the EXIF value for a 90-degree turn, so the reported size becomes 2 by
        // 4, while the upright copy stays 4 by 2.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // Both JPEGs carry the same loadBytesPerPixel and maxPixelCount; only the size changes
        // between them.
        assertEquals(Map.of("width", 2, "height", 4, "loadBytesPerPixel", 12, "maxPixelCount", 6291456), info(turned));
        assertEquals(Map.of("width", 4, "height", 2, "loadBytesPerPixel", 12, "maxPixelCount", 6291456), info(image("upright.jpg", Bitmap.CompressFormat.JPEG)));
        // A PNG and a path with no file both get only a zero size, without the two load fields.
        assertEquals(Map.of("width", 0, "height", 0), info(image("still.png", Bitmap.CompressFormat.PNG)));
        assertEquals(Map.of("width", 0, "height", 0), info(new File(turned.getParent(), "missing.jpg")));
    }
}
