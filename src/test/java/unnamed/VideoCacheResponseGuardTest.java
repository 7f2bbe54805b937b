/*
 * Checks that ranged reads of a probed video are accepted only when the server's 206 answer
 * matches both the asked byte range and the video seen at the probe. The OkHttp interceptor hands
 * every request to FakeServer, so the resolver's probe is request 0 and a source's first open is
 * request 1, and edit lets a test bend each answer. probedSource runs resolve before it makes a
 * source, because the open's If-Match or If-Unmodified-Since header carries the probe's ETag or
 * Last-Modified. A changed video raises VideoChangedException and sets the resolver's changed
 * flag, which then refuses later opens; a wrong range or body raises VideoRangeException and
 * leaves the flag clear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import com.renvorio.capyplayer.player.cache.VideoChangedException;
import com.renvorio.capyplayer.player.cache.VideoRangeException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A cached item's ranged reads: the probe, then each open checked by the request's guard.
@RunWith(RobolectricTestRunner.class)
public class VideoCacheResponseGuardTest {
    private static final String URL = "https://media.lan/v/1.mp4";
    /**
     * Size of the fake video: a range end that is missing or past 119 is cut to TOTAL - 1, and
     * every Content-Range names 120 as the total unless a test edits it.
     */
    private static final int TOTAL = 120;

    /** Stands for the server: a 120-byte video with ETag "v1"; edit changes each answer. */
    private static final class FakeServer {
        final List<Request> requests = new ArrayList<>();
        UnaryOperator<Response.Builder> edit = UnaryOperator.identity();

        Response answer(Request request) {
            requests.add(request);
            // Parses "bytes=start-end"; the -1 limit keeps the empty end of an open range such as
            // "bytes=100-", so range[1] always exists.
            String[] range = request.header("Range").substring("bytes=".length()).split("-", -1);
            int start = Integer.parseInt(range[0]);
            int end = range[1].isEmpty() ? TOTAL - 1 : Math.min(Integer.parseInt(range[1]), TOTAL - 1);
            byte[] body = new byte[end - start + 1];
            for (int i = 0; i < body.length; i++) {
                // Each byte holds its own offset, so a test can tell which bytes came back: offset
                // 119 reads as 119.
                body[i] = (byte) (start + i);
            }
            // The edit runs after the default headers are set, so header() replaces one of them,
            // for example ETag "v2", and removeHeader drops it before build.
            return edit.apply(new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(206).message("")
                    .header("Content-Range", "bytes " + start + "-" + end + "/" + TOTAL).header("ETag", "\"v1\"")
                    .header("Content-Length", String.valueOf(body.length)).header("Content-Type", "video/mp4")
                    .body(ResponseBody.create(body, MediaType.get("video/mp4")))).build();
        }
    }

    private final FakeServer server = new FakeServer();
    /**
     * The interceptor answers without any network, so requests records every call the code under
     * test makes, in order.
     */
    private final ConfigFlag config = new ConfigFlag(new OkHttpClient.Builder().addInterceptor(chain -> server.answer(chain.request())).build(), null);
    /**
     * Not final, because one test needs a fresh resolver per case: changed stays set once a change
     * is seen.
     */
    private VideoRedirectResolver resolver = new VideoRedirectResolver(URL, new VideoCacheIdentity("item-1"), null);

    private DataSource probedSource() throws Exception {
        resolver.resolve(null, config, null);
        return new DataSourceFactory(config, resolver, null).createDataSource();
    }

    private void assertRefused(Class<?> expected, UnaryOperator<Response.Builder> answer) throws Exception {
        DataSource source = probedSource();
        // The edit is set only after the probe, so the probe sees the unchanged video and only the
        // open's answer is bent.
        server.edit = answer;
        try {
            // Asks for bytes 100-109, which the unedited server answers exactly, so any refusal
            // comes from the edit.
            source.open(new DataSpec(Uri.parse(URL), 100, 10));
            fail("expected " + expected.getSimpleName());
        } catch (Exception e) {
            // Compares exact classes, so a subclass or a wrapping exception fails the test.
            assertEquals(expected, e.getClass());
        } finally {
            server.edit = UnaryOperator.identity();
        }
    }

    @Test
    public void aRangeOfTheProbedVideoIsReadUpToItsEnd() throws Exception {
        DataSource source = probedSource();
        assertEquals("item-1:120:\"v1\"", resolver.probe.cacheKey);

        // 50 bytes from 100 run past the end, so the guard expects bytes 100-119.
        assertEquals(20, source.open(new DataSpec(Uri.parse(URL), 100, 50)));
        // Request 0 was the probe; this one is the open.
        Request request = server.requests.get(1);
        // The request keeps the asked end, 100 + 50 - 1 = 149; only the expected answer is cut to
        // 100-119.
        assertEquals("bytes=100-149", request.header("Range"));
        assertEquals("\"v1\"", request.header("If-Match"));
        byte[] buffer = new byte[64];
        assertEquals(20, source.read(buffer, 0, 64));
        // Byte 19 of the answer is offset 100 + 19 = 119, the video's last byte.
        assertEquals(119, buffer[19]);
        assertEquals(C.RESULT_END_OF_INPUT, source.read(buffer, 0, 64));
        source.close();
    }

    @Test
    public void aChangedVideoFailsThisAndEveryLaterOpen() throws Exception {
        // Three signs of a changed video: 412 from the failed If-Match, a new total of 500, or a
        // new ETag.
        List<UnaryOperator<Response.Builder>> changes = List.of(b -> b.code(412),
                b -> b.header("Content-Range", "bytes 100-109/500"), b -> b.header("ETag", "\"v2\""));
        for (UnaryOperator<Response.Builder> change : changes) {
            resolver = new VideoRedirectResolver(URL, new VideoCacheIdentity("item-1"), null);
            assertRefused(VideoChangedException.class, change);
            assertTrue(resolver.changed);
        }
        // The server answers right again, but the video is known to have changed.
        try {
            // A fresh source from the same resolver still refuses, since changed lives on the
            // resolver, not on the source.
            new DataSourceFactory(config, resolver, null).createDataSource().open(new DataSpec(Uri.parse(URL), 0, 10));
            fail("a changed video must not be read again");
        } catch (VideoChangedException expected) {
        }
    }

    @Test
    public void aWithoutETagTheLastModifiedDateMustMatch() throws Exception {
        // Set before the probe, so the probe sees no ETag and takes Last-Modified as its
        // validator.
        server.edit = b -> b.removeHeader("ETag").header("Last-Modified", "Mon, 01 Jun 2026 10:00:00 GMT");
        DataSource source = probedSource();
        source.open(new DataSpec(Uri.parse(URL), 0, 10));
        source.close();
        assertEquals("Mon, 01 Jun 2026 10:00:00 GMT", server.requests.get(1).header("If-Unmodified-Since"));
        // The fake ignores If-Unmodified-Since and still answers 206, so this refusal comes from
        // comparing the answer's Last-Modified with the probe's.
        server.edit = b -> b.removeHeader("ETag").header("Last-Modified", "Tue, 02 Jun 2026 10:00:00 GMT");
        try {
            source.open(new DataSpec(Uri.parse(URL), 0, 10));
            fail("a newer Last-Modified is a changed video");
        } catch (VideoChangedException expected) {
        }
    }

    @Test
    public void anAnswerThatIsNotTheAskedMediaBytesIsRefused() throws Exception {
        // The server ignored the range, answered another range, or a body that is not the range's bytes.
        assertRefused(VideoRangeException.class, b -> b.code(200));
        assertRefused(VideoRangeException.class, b -> b.removeHeader("Content-Range"));
        // Well formed and with the right total, but not the asked 100-109.
        assertRefused(VideoRangeException.class, b -> b.header("Content-Range", "bytes 0-9/120"));
        // Claims 11 bytes where 100-109 holds 10.
        assertRefused(VideoRangeException.class, b -> b.header("Content-Length", "11"));
        assertRefused(VideoRangeException.class, b -> b.header("Content-Encoding", "gzip"));
        assertRefused(VideoRangeException.class, b -> b.header("Content-Type", "text/html; charset=utf-8"));
        // An HLS playlist type: text, not the asked media bytes.
        assertRefused(VideoRangeException.class, b -> b.header("Content-Type", "application/vnd.apple.mpegurl"));
        // resolver here is the one the last assertRefused probed, because every call reuses the
        // field.
        assertFalse(resolver.changed);
    }
}
