/*
 * Exercises the process-wide PlaybackLogStore through attach, append and detach on real files.
 * Each test detaches what it attached because the store is a singleton. detach returns a
 * CompletionSignal whose deferred completes once the writer has finished. The tests poll it before
 * they read the file or the target's failed flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerPlaybackLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls at most 500 times, 10 ms apart (about 5 s), so the file is read only after the writer
     * is done.
     */
    private static List<String> closeAndRead(File file) throws Exception {
        CompletionSignal signal = PlaybackLogStore.INSTANCE.detach(file.getPath());
        for (int i = 0; i < 500 && !signal.deferred.isCompleted(); i++) {
            Thread.sleep(10L);
        }
        assertTrue(signal.deferred.isCompleted());
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void attachedLogReceivesThePlayersLinesUntilDetached() throws Exception {
        // The logs folder does not exist yet, and the test expects the write to produce it.
        File file = new File(folder.getRoot(), "logs/playback.log");
        PlaybackLogStore.INSTANCE.attach(file.getPath());
        // Attaching the same path again keeps the open log and logs no second "attached" line.
        PlaybackLogStore.INSTANCE.attach(file.getPath());
        // Newlines in both the message and the exception text come out as spaces. The exception
        // text follows the message after " | ".
        PlaybackLogStore.INSTANCE.append("WARN", "session", "close\nsessionId=7", new IllegalStateException("core\ngone"));
        // A message of only spaces writes nothing, so the file ends up with just the attach notice
        // and the WARN line.
        PlaybackLogStore.INSTANCE.append("INFO", "lifecycle", "   ", null);

        List<String> lines = closeAndRead(file);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).endsWith("[INFO] [native] native playback log attached"));
        assertTrue(lines.get(1).endsWith("[WARN] [session] close sessionId=7 | core gone"));

        // Once detached, lines go nowhere and another path's detach changes nothing.
        PlaybackLogStore.INSTANCE.append("INFO", "lifecycle", "after", null);
        // A second detach returns the object held in lastLogger rather than a new signal, and the
        // file is unchanged, so the "after" line was dropped.
        assertSame(PlaybackLogStore.lastLogger, PlaybackLogStore.INSTANCE.detach(file.getPath()));
        assertEquals(lines, Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void fullQueueDropsTheOldestLinesAndSaysHowMany() throws Exception {
        File file = new File(folder.getRoot(), "full.log");
        PlaybackLogStore.INSTANCE.attach(file.getPath());
        for (int i = 0; i < 513; i++) {
            PlaybackLogStore.INSTANCE.append("INFO", "t", "line " + i, null);
        }

        List<String> lines = closeAndRead(file);
        assertEquals("[WARN] [native] Dropped 2 playback log lines: queue full", lines.get(0));
        assertEquals(513, lines.size());
        assertTrue(lines.get(1).endsWith("line 1"));
        assertTrue(lines.get(512).endsWith("line 512"));
    }

    @Test
    public void unwritableLogIsGivenUpWithoutFailingThePlayer() throws Exception {
        // A regular file stands where the log's parent folder must go, so the log can never be
        // created.
        File blocker = folder.newFile("blocker");
        File file = new File(blocker, "playback.log");
        PlaybackLogStore.INSTANCE.attach(file.getPath());
        // Taken before detach so its failed flag can still be checked once the writer has given
        // up.
        LogTarget target = PlaybackLogStore.activeLog;
        PlaybackLogStore.INSTANCE.append("INFO", "t", "x", null);

        CompletionSignal signal = PlaybackLogStore.INSTANCE.detach(file.getPath());
        for (int i = 0; i < 500 && !signal.deferred.isCompleted(); i++) {
            Thread.sleep(10L);
        }
        assertTrue(signal.deferred.isCompleted());
        // The failed write marks the target failed while detach still completes and nothing is
        // thrown to the caller.
        assertTrue(target.failed);
        assertFalse(file.exists());
    }
}
