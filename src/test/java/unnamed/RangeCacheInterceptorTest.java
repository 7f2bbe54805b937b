/*
 * Puts RangeCacheInterceptor ahead of a fake server in an OkHttp chain. The fake answers the
 * origin as if a 302 to a signed URL had already been followed, handing back a 206 whose
 * priorResponse is the redirect, so the interceptor can learn the target. The tests show later
 * range requests going straight to the target, a refused target sending requests back to the
 * origin, the credential being dropped on the target's other host, and expiry after the redirect's
 * max-age. isContentRangeSatisfied is checked directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RangeCacheInterceptorTest {
    private static final String ORIGIN = "https://media.test/v/1";
    /**
     * Its host differs from ORIGIN's, which the credential test relies on.
     */
    private static final String SIGNED = "https://cdn.test/v/1?sig=abc";

    // Stands for the network: the origin redirects to the signed URL; status is what the signed
    // URL answers.
    private static final class FakeServer {
        final List<String> requested = new ArrayList<>();
        /**
         * Tests change this so the signed URL refuses.
         */
        int signedStatus = 206;

        Response answer(Request request) {
            String url = request.url().toString();
            requested.add(url);
            if (url.equals(ORIGIN)) {
                // The redirect's max-age=30 sets how long its target is reused.
                Response redirect = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(302)
                        .message("Found").header("Location", SIGNED).header("Cache-Control", "max-age=30").build();
                Request followed = request.newBuilder().url(SIGNED).build();
                // There is no real network at the end of the chain, so the followed answer is
                // built here.
                return partial(followed, 206).priorResponse(redirect).build();
            }
            return partial(request, signedStatus).build();
        }

        /**
         * A 206-style answer for bytes 0-99 of a 1000-byte file, with an empty body.
         */
        static Response.Builder partial(Request request, int code) {
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .header("Content-Range", "bytes 0-99/1000").body(ResponseBody.create("", null));
        }
    }

    private static Response get(OkHttpClient client, String range) throws Exception {
        Response response = client.newCall(new Request.Builder().url(ORIGIN).header("Range", range).build()).execute();
        // Closing releases the body, and the returned response is read only for its code.
        response.close();
        return response;
    }

    private static OkHttpClient client(RangeCacheInterceptor interceptor, FakeServer server) {
        // The interceptor comes first, so every fake answer passes back through it.
        return new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> server.answer(chain.request())).build();
    }

    @Test
    public void aRedirectedRangeIsFetchedFromItsTargetNextTime() throws Exception {
        FakeServer server = new FakeServer();
        OkHttpClient client = client(new RangeCacheInterceptor(), server);

        get(client, "bytes=0-99");
        Response second = get(client, "bytes=0-99");

        assertEquals(206, second.code());
        // The second call went straight to the signed URL and still got 206.
        assertEquals(List.of(ORIGIN, SIGNED), server.requested);
    }

    @Test
    public void aRefusedTargetIsForgottenAndTheOriginAskedAgain() throws Exception {
        FakeServer server = new FakeServer();
        OkHttpClient client = client(new RangeCacheInterceptor(), server);
        get(client, "bytes=0-99");

        server.signedStatus = 403;
        Response retried = get(client, "bytes=0-99");

        assertEquals(206, retried.code());
        // The 403 is never seen by the caller: the same call goes back to the origin and returns
        // its 206.
        assertEquals(List.of(ORIGIN, SIGNED, ORIGIN), server.requested);
    }

    @Test
    public void aTargetOnAnotherOriginGetsNoCredentialAndLapsesWithTheRedirectsMaxAge() throws Exception {
        FakeServer server = new FakeServer();
        List<String> credentials = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RangeCacheInterceptor()).addInterceptor(chain -> {
            credentials.add(chain.request().header("Authorization"));
            return server.answer(chain.request());
        }).build();
        Request withCredential = new Request.Builder().url(ORIGIN).header("Range", "bytes=0-99").header("Authorization", "Bearer t").build();

        client.newCall(withCredential).execute().close();
        client.newCall(withCredential).execute().close();
        // The redirect said max-age=30: the target is used until then and the origin asked after.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(29));
        client.newCall(withCredential).execute().close();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        client.newCall(withCredential).execute().close();
        assertEquals(List.of(ORIGIN, SIGNED, SIGNED, ORIGIN), server.requested);
        // Only requests to the origin carry the Authorization header.
        assertEquals(Arrays.asList("Bearer t", null, null, "Bearer t"), credentials);
    }

    @Test
    public void onlyAPartialAnswerCoveringTheRangeSatisfiesIt() {
        Request open = new Request.Builder().url(ORIGIN).header("Range", "bytes=0-").build();
        Request bounded = new Request.Builder().url(ORIGIN).header("Range", "bytes=0-5000").build();
        Request offset = new Request.Builder().url(ORIGIN).header("Range", "bytes=50-99").build();
        // Covers bytes 0-999 of 1000, to the end of the file.
        Response tail = FakeServer.partial(open, 206).header("Content-Range", "bytes 0-999/1000").build();
        Response shortAnswer = FakeServer.partial(open, 206).header("Content-Range", "bytes 0-99/1000").build();

        // An open range must run to the end; a bounded one may stop at the end of the file.
        assertTrue(RangeCacheInterceptor.isContentRangeSatisfied(open, tail));
        // bytes=0-5000 is met by 0-999/1000, because the file ends at 999.
        assertTrue(RangeCacheInterceptor.isContentRangeSatisfied(bounded, tail));
        // An open range from 0 needs the answer to reach 999, and 0-99 stops short.
        assertFalse(RangeCacheInterceptor.isContentRangeSatisfied(open, shortAnswer));
        // The answer starts at 0 and the request at 50, so the starts do not match.
        assertFalse(RangeCacheInterceptor.isContentRangeSatisfied(offset, shortAnswer));
    }
}
