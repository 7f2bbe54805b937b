/*
 * Exercises the image texture method channel end to end: each test encodes a method call the way
 * Dart would, sends it through the engine rule's session, and decodes the reply, where an error
 * envelope surfaces as FlutterException with its code and message. Loads are keyed by requestId,
 * which stays taken until a release frees it. Probe reads the size stored in a PNG file. Malformed
 * load requests are refused before any file is read. pngFile writes real PNG files to temp files
 * so that load and probe read genuine image headers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import io.flutter.plugin.common.FlutterException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageTexturePluginTest {
    private static final String CHANNEL = "com.example.capyplayer/image_texture";

    /**
     * JUnit creates a new test instance for each test, so every test gets its own engine session,
     * and ids loaded in one test cannot collide with ids in another.
     */
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();

    /** Sends a call as Dart would and waits for the reply; an error reply throws FlutterException. */
    private Object call(String method, Map<String, Object> args) throws InterruptedException {
        ByteBuffer reply = EngineMessages.send(engine.session, CHANNEL, StructuredCodec.INSTANCE.encodeEnvelope(new MethodCall(args, method)));
        // A null reply buffer is passed through as null instead of being decoded.
        return reply == null ? null : StructuredCodec.INSTANCE.decodeResult(reply);
    }

    /**
     * Pairs alternate key, value. An odd count throws at pairs[i + 1], a non-String key throws
     * ClassCastException, and a repeated key keeps its last value; args("requestId", "r1") gives
     * {requestId=r1}.
     */
    private static Map<String, Object> args(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The bitmap is blank; only its dimensions matter. PNG is lossless, so the quality argument of
     * 100 has no effect on the file.
     */
    private static File pngFile(int width, int height) throws Exception {
        File file = File.createTempFile("image", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void loadPublishesATextureWhoseIdStaysTakenUntilReleased() throws Exception {
        String path = pngFile(30, 20).getPath();
        // The same map is reused for the first load, the duplicate and the reload, so all three
        // carry the identical requestId r1.
        Map<String, Object> load = args("requestId", "r1", "path", path, "width", 30, "height", 20);

        Map<?, ?> texture = (Map<?, ?>) call("load", load);
        // 30 × 20 gives 600 pixels, and at 5 bytes each the estimate is 3000.
        assertEquals(30, texture.get("width"));
        assertEquals(20, texture.get("height"));
        // An image reader frame is counted at 5 bytes a pixel.
        assertEquals(3000L, ((Number) texture.get("estimatedBytes")).longValue());

        // A second load under r1 while the first is still held is refused with duplicate_request
        // rather than replacing it.
        FlutterException duplicate = assertThrows(FlutterException.class, () -> call("load", load));
        assertEquals("duplicate_request", duplicate.code);

        // Release answers null, and the same load then succeeds again, which shows that the
        // release freed the id.
        assertNull(call("release", args("requestId", "r1")));
        assertEquals(20, ((Map<?, ?>) call("load", load)).get("height"));
    }

    @Test
    public void probeAnswersTheStoredImageSize() throws Exception {
        Map<?, ?> size = (Map<?, ?>) call("probe", args("path", pngFile(3, 2).getPath()));

        assertEquals(3, size.get("width"));
        assertEquals(2, size.get("height"));
    }

    @Test
    public void loadRejectsRequestsWithoutIdentityOrOverThePixelBudget() throws Exception {
        // The path never has to exist, because these requests are refused on their arguments
        // alone: a missing requestId gives invalid_request.
        FlutterException missingId = assertThrows(FlutterException.class, () -> call("load", args("path", "/x.png")));
        assertEquals("invalid_request", missingId.code);
        assertEquals("Missing request identity", missingId.getMessage());

        // A zero width is refused even though the height is valid.
        FlutterException empty = assertThrows(FlutterException.class,
                () -> call("load", args("requestId", "a", "path", "/x.png", "width", 0, "height", 10)));
        assertEquals("Invalid image dimensions", empty.getMessage());

        // 2048 x 3072 is the whole budget on R and later; one row more is over it.
        FlutterException tooLarge = assertThrows(FlutterException.class,
                () -> call("load", args("requestId", "a", "path", "/x.png", "width", 2048, "height", 3073)));
        // 2048 × 3072 is 6,291,456 pixels; one extra row makes 2048 × 3073 = 6,293,504, which
        // exceeds the budget.
        assertEquals("Invalid image dimensions", tooLarge.getMessage());
    }

    @Test
    public void releaseOfAnUnknownRequestStillCompletesAndOtherMethodsAreNotImplemented() throws Exception {
        // Releasing an id that was never loaded still completes with null rather than an error,
        // and an unrecognised method such as resize likewise yields null.
        assertNull(call("release", args("requestId", "never-loaded")));
        assertNull(call("resize", args("requestId", "a")));
    }
}
