/*
 * Checks that the cover loader turns an image file URL into a Bitmap for its callback, keeps the
 * bitmap back once marked released, and cancels a running load when given a blank URL. Each test
 * writes a small PNG to a temp file, starts a load, then polls the load's job while running the
 * main looper. The callback only records what it gets in `delivered`, so null there means no
 * bitmap reached it.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemCoverArtLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope's other children.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    private final AtomicReference<Object> delivered = new AtomicReference<>();
    /**
     * The callback is a Kotlin function returning Unit, so the lambda has to return Unit.INSTANCE.
     */
    private final PlayerCoverArtLoader loader = new PlayerCoverArtLoader(context, scope, Collections.emptyMap(),
            bitmap -> {
                delivered.set(bitmap);
                return Unit.INSTANCE;
            });

    private String coverFile() throws Exception {
        File file = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 6 bitmap is enough for a real PNG that the loader can decode.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The loader gets a file: URI string, the same form as any other cover URL.
        return file.toURI().toString();
    }

    // coil hands each request to the main thread, so the main looper runs while the load goes on.
    private static void await(Job job) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, so a load gets roughly five seconds before the
        // assertion fails.
        for (int i = 0; i < 500 && !job.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(job.isCompleted());
    }

    @Test
    public void loadHandsTheCoverBitmapToTheCallback() throws Exception {
        loader.load(coverFile());
        await(loader.loadJob);
        assertTrue(delivered.get() instanceof Bitmap);
    }

    @Test
    public void releasedLoaderDropsTheBitmap() throws Exception {
        loader.load(coverFile());
        Job job = loader.loadJob;
        // The load has already started, so the job still runs to its end, and the test then checks
        // that the callback got nothing.
        loader.released = true;
        await(job);
        assertNull(delivered.get());
    }

    @Test
    public void blankUrlCancelsTheRunningLoad() throws Exception {
        loader.load(coverFile());
        // The job is captured first because the blank load below sets loadJob to null.
        Job job = loader.loadJob;
        loader.load(" ");
        await(job);
        assertTrue(job.isCancelled());
        assertNull(loader.loadJob);
        assertNull(delivered.get());
    }
}
