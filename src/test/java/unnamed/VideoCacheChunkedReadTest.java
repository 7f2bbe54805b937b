/*
 * Serves a synthetic 2.5 MiB video through an OkHttp interceptor that answers every request with a
 * 206 range reply. The interceptor records each Range header and can break a body off partway.
 * Tests play the video through the kernel's cache data sources, then compare the bytes read, the
 * recorded ranges, and the bytes each cache kind holds. play() can advance Robolectric's clock
 * once a set number of bytes has been read, so the upstream response looks idle without a real
 * wait.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

// A kernel's stream of a cacheable video: read in 2 MiB chunks that carry on one upstream
// response, written to the kernel's cache, and played again from the cache alone.
@RunWith(RobolectricTestRunner.class)
public class VideoCacheChunkedReadTest {
    private static final String URL = "https://media.lan/v/2.mp4";
    /**
     * TOTAL is 2,621,440 bytes: one full 2,097,152-byte CHUNK plus 524,288 bytes.
     */
    private static final int TOTAL = 5 * 1024 * 1024 / 2;
    private static final int CHUNK = 2 * 1024 * 1024;

    private final List<String> ranges = new ArrayList<>();
    // The next ranged answer breaks off after this many body bytes (-1: it does not).
    private int dropAfter = -1;
    /**
     * The interceptor answers every call locally, so no request reaches a network.
     */
    private final ConfigFlag config = new ConfigFlag(new OkHttpClient.Builder().addInterceptor(chain -> answer(chain.request())).build(), null);

    private Response answer(Request request) {
        String range = request.header("Range");
        ranges.add(range);
        // "bytes=0-0" splits to ["0", "0"]. With the -1 limit, "bytes=300000-" keeps its empty end
        // as ["300000", ""], which selects TOTAL - 1.
        String[] bounds = range.substring("bytes=".length()).split("-", -1);
        int start = Integer.parseInt(bounds[0]);
        int end = bounds[1].isEmpty() ? TOTAL - 1 : Math.min(Integer.parseInt(bounds[1]), TOTAL - 1);
        // A constant ETag and a Content-Range carrying the full length make each answer describe
        // the same resource.
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(206).message("")
                .header("Content-Range", "bytes " + start + "-" + end + "/" + TOTAL).header("ETag", "\"v1\"")
                .header("Content-Length", String.valueOf(end - start + 1)).header("Content-Type", "video/mp4")
                .body(ResponseBody.create(Okio.buffer(Okio.source(body(start, end + 1))), MediaType.get("video/mp4"), end - start + 1)).build();
    }

    private InputStream body(int start, int end) {
        // The probe's one byte never breaks off.
        int drop = end - start == 1 ? -1 : dropAfter;
        // The drop applies to one body only, so later answers run to their end.
        dropAfter = drop >= 0 ? -1 : dropAfter;
        return new FilterInputStream(new ByteArrayInputStream(Arrays.copyOfRange(video(), start, end))) {
            int sent;

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // Once drop bytes have gone out, every further read throws, as a reset connection
                // would.
                if (drop >= 0 && sent >= drop) {
                    throw new IOException("connection reset");
                }
                // Reads are trimmed so that exactly drop bytes pass. With drop 300000, the count
                // lands on 300000 and the next read throws.
                int read = super.read(buffer, offset, drop >= 0 ? Math.min(length, drop - sent) : length);
                sent += Math.max(read, 0);
                return read;
            }
        };
    }

    private static byte[] video() {
        byte[] bytes = new byte[TOTAL];
        for (int i = 0; i < TOTAL; i++) {
            // The i >> 8 term makes each 256-byte block differ, so bytes copied from a wrong
            // offset fail the array comparison.
            bytes[i] = (byte) (i * 31 + (i >> 8));
        }
        return bytes;
    }

    /** Plays the whole video as the kernel opens it (a GET of the resolver's own URL with these DataSpec flags), pausing after pauseAt bytes. */
    private byte[] play(CacheContext cache, int flags, int pauseAt, Duration pause) throws Exception {
        return play(new VideoCacheDataSource(cache, new VideoRedirectResolver(URL, new VideoCacheIdentity("item-2"), null), config, null, true), flags, pauseAt, pause);
    }

    private byte[] play(DataSource source, int flags, int pauseAt, Duration pause) throws Exception {
        // Open has to report the full length, 2,621,440.
        assertEquals(TOTAL, source.open(new DataSpec.Builder().setUri(Uri.parse(URL)).setFlags(flags).build()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        for (int read; (read = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) {
            out.write(buffer, 0, read);
            // This only matches when a read ends exactly at pauseAt; -1 never matches.
            if (out.size() == pauseAt) {
                ShadowSystemClock.advanceBy(pause);
            }
        }
        source.close();
        return out.toByteArray();
    }

    @Test
    public void chunksShareOneResponseAndASecondPlayComesFromTheCache() throws Exception {
        ExoKernel kernel = new ExoKernel(RuntimeEnvironment.getApplication());
        // ExoKernel's sources of one playlist item.
        SourceFactoryBundle item = new SourceFactoryBundle(new CachedSourceSpec(URL, new VideoCacheIdentity("item-2"), null), config, kernel, new AtomicBoolean(), null);
        CacheContext cache = kernel.cacheTracker();
        // The "exo" kind gets room for the whole video. The finally block sets it back to 0.
        cache.manager.setCapacity(10, "exo", false);
        try {
            // ExoPlayer's progressive loader opens with these flags.
            int exoFlags = DataSpec.FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN | DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION;
            assertArrayEquals(video(), play(item.createDataSource(), exoFlags, -1, Duration.ZERO));
            // The probe, then one open for the rest of the video that every chunk reads on from.
            assertEquals(List.of("bytes=0-0", "bytes=0-" + (TOTAL - 1)), ranges);
            // All 2,621,440 bytes are counted under "exo", and none under "mpv".
            assertEquals(TOTAL, cache.manager.getCachedBytes("exo"));
            assertEquals(0L, cache.manager.getCachedBytes("mpv"));

            // A second stream of the item keeps the item's probe and reads the cache alone.
            ranges.clear();
            assertArrayEquals(video(), play(item.createDataSource(), exoFlags, -1, Duration.ZERO));
            // No request at all, so every byte came from the cache.
            assertEquals(List.of(), ranges);
        } finally {
            cache.manager.setCapacity(0, "exo", false);
        }
    }

    @Test
    public void aResponseIdleForOver30SecondsOrBrokenOffIsOpenedAgainWhereReadingStopped() throws Exception {
        CacheContext cache = CacheContext.create(RuntimeEnvironment.getApplication(), "mpv");
        cache.manager.setCapacity(10, "mpv", false);
        try {
            // A 31-second pause right after the first chunk makes the next chunk open again at
            // bytes=2097152-2621439.
            assertArrayEquals(video(), play(cache, 0, CHUNK, Duration.ofSeconds(31)));
            assertEquals(List.of("bytes=0-0", "bytes=0-" + (TOTAL - 1), "bytes=" + CHUNK + "-" + (TOTAL - 1)), ranges);

            // Dropping the capacity to 0 and back empties the "mpv" cache, so the next play goes
            // upstream, as its probe in the ranges shows.
            cache.manager.setCapacity(0, "mpv", false);
            cache.manager.setCapacity(10, "mpv", false);
            ranges.clear();
            // The full-range body breaks after 300,000 bytes, and reading resumes with
            // bytes=300000-2621439.
            dropAfter = 300_000;
            assertArrayEquals(video(), play(cache, 0, -1, Duration.ZERO));
            assertEquals(List.of("bytes=0-0", "bytes=0-" + (TOTAL - 1), "bytes=300000-" + (TOTAL - 1)), ranges);
        } finally {
            cache.manager.setCapacity(0, "mpv", false);
        }
    }
}
