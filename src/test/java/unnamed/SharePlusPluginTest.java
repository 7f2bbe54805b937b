/*
 * Sends share calls on the share channel as if from Dart, to MainActivity with a PlayerFragment
 * attached by hand on the cached engine. Each reply lands in a one-slot array, while Robolectric's
 * shadow activity captures the chooser intent and delivers its result. The test traces a text
 * share answered with the chosen component, a missing file answered share_failed, a file offered
 * through a content URI, and a second share that answers the first as unavailable. A cancelled
 * sheet is answered with an empty string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.renvorio.capyplayer.MainActivity;

import io.flutter.plugin.common.FlutterException;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePlusPluginTest {
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();
    private MainActivity activity;

    /** Dart's share: its slot takes the answer once the handler gives one. */
    private Object[] share(Map<String, Object> args) {
        // The slot stays null until a reply arrives.
        Object[] reply = new Object[1];
        engine.session.executor.send("dev.fluttercommunity.plus/share", StructuredCodec.INSTANCE.encodeEnvelope(new MethodCall(args, "share")),
                r -> {
                    try {
                        // An error reply surfaces as FlutterException and is stored as "error "
                        // plus its code.
                        reply[0] = StructuredCodec.INSTANCE.decodeResult(r);
                    } catch (FlutterException e) {
                        reply[0] = "error " + e.code;
                    }
                });
        return reply;
    }

    /** Runs the main looper while the intent is built elsewhere, until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 seconds. The loop then returns even if done never
        // held.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The share sheet Android was asked to show: the chooser and the intent it offers. */
    private Intent sheet() throws InterruptedException {
        // The chooser is started for a result, so it is found among started-for-result activities.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    /** The sheet closes; a chosen target is reported first through the chooser's sender. */
    private void close(Intent chooser, ComponentName chosen) throws Exception {
        if (chosen != null) {
            // The chosen component is sent through the chooser's result sender before the sheet's
            // own result arrives.
            IntentSender sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
            sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen), null, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With nothing chosen the sheet closes as cancelled.
        shadowOf(activity).receiveResult(chooser, chosen == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
    }

    @Test
    public void aTextAndAFileReachTheSheetAndItsAnswerReachesDart() throws Exception {
        // The activity is created without running its lifecycle, and the fragment is attached by
        // hand.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        // The fragment uses the engine cached under this id and attaches it to the activity.
        args.putString("cached_engine_id", "capyplayer_engine");
        args.putBoolean("should_attach_engine_to_activity", true);
        fragment.setArguments(args);
        fragment.host = new HostCallbacks(activity);
        fragment.onAttach(activity);
        activity.flutterFragment = fragment;

        Object[] text = share(Map.of("text", "Watch this", "subject", "A film"));
        Intent chooser = sheet();
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", offered.getType());
        assertEquals("Watch this", offered.getStringExtra(Intent.EXTRA_TEXT));
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        close(chooser, mail);
        // A chosen target is answered with its flattened component name.
        assertEquals(mail.flattenToString(), text[0]);

        // A file that isn't there opens no sheet: the call is told the share failed.
        Object[] missing = share(Map.of("paths", List.of("/nowhere/clip.srt")));
        // No sheet opens, so the wait is on the reply itself.
        await(() -> missing[0] != null);
        assertEquals("error share_failed", missing[0]);
        File clip = new File(activity.getFilesDir(), "clip.srt");
        Files.write(clip.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHi\n".getBytes());
        Object[] file = share(Map.of("paths", List.of(clip.getPath()), "mimeTypes", List.of("application/x-subrip")));
        offered = sheet().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/x-subrip", offered.getType());
        Uri stream = offered.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is offered through the share_plus path of the app's content provider, and
        // reading the URI gives back its bytes.
        assertEquals("content://com.renvorio.capyplayer.flutter.share_provider/share_plus/clip.srt", stream.toString());
        assertEquals("1\n00:00:01,000 --> 00:00:02,000\nHi\n", new String(activity.getContentResolver().openInputStream(stream).readAllBytes()));
        // The file's call is not answered while its sheet is open.
        assertNull(file[0]);
        // A second share while the file's sheet waits: the file's call is answered as unavailable.
        Object[] again = share(Map.of("text", "Watch this"));
        assertEquals("dev.fluttercommunity.plus/share/unavailable", file[0]);
        close(sheet(), null);
        // A sheet closed without a choice is answered with an empty string.
        assertEquals("", again[0]);
        // The failed call, already answered, is not answered again.
        assertEquals("error share_failed", missing[0]);
    }
}
