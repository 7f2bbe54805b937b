/*
 * Sends encoded messages through an in-test engine to the Crashlytics, core and Analytics plugins
 * and checks the decoded replies, plus the state that the Crashlytics and core calls leave behind.
 * Replies are lists: a single null for success, a single value for a result, and for a failure an
 * error code, a message and details.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebasePluginsTest {
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();

    /**
     * Encodes args with ApiCodec, sends them on the given channel of the engine's session and
     * decodes the reply as a list.
     */
    private List call(String channel, Object args) throws InterruptedException {
        ApiCodec codec = new ApiCodec();
        return (List) codec.decodeMessage(EngineMessages.send(engine.session, channel, codec.encodeMessage(args)));
    }

    @Test
    public void crashlyticsKeepsWhatItIsToldAndSendsNothing() throws Exception {
        String api = CallbackTarget.PREFIX;
        List<Object> ok = Collections.singletonList(null);
        assertEquals(ok, call(api + "log", Collections.singletonList("opened the library")));
        assertEquals(ok, call(api + "setCustomKey", Arrays.asList("kernel", "mpv")));
        // The identifier is sent padded with spaces; the checks below expect the reporter to hold
        // it trimmed.
        assertEquals(ok, call(api + "setUserIdentifier", Collections.singletonList("  user-7 ")));
        Map<String, Object> error = Collections.singletonMap("exception", "StateError: no track");
        assertEquals(ok, call(api + "recordError", Collections.singletonList(error)));
        // Reports still count as unsent after collection is switched off and sendUnsentReports is
        // called; only deleteUnsentReports makes the check return false.
        assertEquals(Collections.singletonList(true), call(api + "checkForUnsentReports", null));
        assertEquals(Collections.singletonList(false), call(api + "setCrashlyticsCollectionEnabled", Collections.singletonList(false)));
        assertEquals(ok, call(api + "sendUnsentReports", null));
        assertEquals(Collections.singletonList(true), call(api + "checkForUnsentReports", null));
        assertEquals(ok, call(api + "deleteUnsentReports", null));
        assertEquals(Collections.singletonList(false), call(api + "checkForUnsentReports", null));
        assertEquals(Collections.singletonList(false), call(api + "didCrashOnPreviousExecution", null));

        CrashReporter reporter = AppRegistry.getInstance().session;
        // Waits for an empty task on the reporter's queue before reading its state, relying on the
        // work of the earlier calls being queued ahead of it.
        reporter.runtime.queue.submit(() -> { }).get();
        // Each log entry has a prefix before its first space; the text after that space is the
        // logged message.
        assertEquals("opened the library", reporter.core.log.get(0).split(" ", 2)[1]);
        assertEquals("mpv", reporter.core.metadata.customKeys.get("kernel"));
        assertEquals("user-7", reporter.core.metadata.userId.getReference());
        assertFalse(reporter.core.collectionEnabled);
        // A key without its value is refused before anything runs: the message gets the empty reply.
        assertEquals(null, call(api + "setCustomKey", Arrays.asList("kernel", null)));
    }

    @Test
    public void coreInitializesAnAppThatTheAppCallsThenReach() throws Exception {
        // Eight option fields, some of them null, that initializeApp must hand back unchanged next
        // to the app name.
        List<Object> options = Arrays.asList("key-1", "1:42:android:7", "42", "capy-test", null, null, "capy-test.appspot.com", null);
        List response = (List) call(InitCallback.CORE + "initializeApp", Arrays.asList("secondary", options)).get(0);
        assertEquals("secondary", response.get(0));
        assertEquals(Arrays.asList("key-1", "1:42:android:7", "42", "capy-test", null, null, "capy-test.appspot.com", null), response.get(1));

        assertEquals(Collections.singletonList(null), call(InitCallback.APP + "setAutomaticDataCollectionEnabled", Arrays.asList("secondary", false)));
        // The named app is looked up directly to confirm the flag reached it, not only that the
        // call replied.
        assertFalse(FirebaseAppInitializer.lookup("secondary").dataCollectionEnabled);
        assertEquals(Collections.singletonList(null), call(InitCallback.APP + "setAutomaticResourceManagementEnabled", Arrays.asList("secondary", true)));
        assertEquals(Collections.singletonList(null), call(InitCallback.APP + "delete", Collections.singletonList("secondary")));
        // Once deleted, the app is unknown.
        List refused = call(InitCallback.APP + "setAutomaticDataCollectionEnabled", Arrays.asList("secondary", true));
        // Only the first two reply fields are compared: the exception's simple name and its
        // toString text.
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: FirebaseApp with name secondary doesn't exist."), refused.subList(0, 2));
    }

    @Test
    public void analyticsRefusesTheIosOnlyCalls() throws Exception {
        // Each iOS-only call answers with the unimplemented code, a message naming the method, and
        // no details.
        assertEquals(Arrays.asList("unimplemented", "logTransaction is only available on iOS.", null),
                call(FirebaseAnalyticsPlugin.PREFIX + "logTransaction", Collections.singletonList("tx-1")));
        assertEquals(Arrays.asList("unimplemented", "initiateOnDeviceConversionMeasurement is only available on iOS.", null),
                call(FirebaseAnalyticsPlugin.PREFIX + "initiateOnDeviceConversionMeasurement", Collections.singletonList(Collections.singletonMap("emailAddress", "a@b.c"))));
    }
}
