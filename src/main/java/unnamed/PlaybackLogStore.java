/*
 * Buffers playback log lines in memory for one target file at a time, and writes them from a
 * single scheduled worker thread. attach switches targets, detach turns off a matching target, and
 * both hand the old target and a new completion signal to the scheduler. append queues a truncated
 * entry and schedules a write 250 ms later if none is pending. flushLog drains the queue under the
 * lock and does the file work outside it. The synchronized methods lock the instance they are
 * called on, which guards the static state when every caller goes through INSTANCE.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.Unit;

public final class PlaybackLogStore {
    /**
     * The current target, or null while logging is off; append discards everything while it is
     * null.
     */
    public static LogTarget activeLog;
    public static final PlaybackLogStore INSTANCE = new PlaybackLogStore();
    /**
     * Starts out already completed, so a detach with nothing attached hands back a finished
     * signal.
     */
    public static CompletionSignal lastLogger;
    public static final ScheduledExecutorService scheduler;
    public static final SimpleDateFormat timestampFormat;

    static {
        CompletionSignal signal = new CompletionSignal();
        signal.complete(Unit.INSTANCE);
        lastLogger = signal;
        // A single worker thread runs the delayed flushes and the handed-off tasks one at a time.
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedDaemonThreadFactory(1));
        timestampFormat = new SimpleDateFormat("", Locale.US);
    }

    public final synchronized void attach(String path) {
        // A blank path becomes null, which switches logging off once the old target is handed off.
        String path2 = StringSearchUtil.isBlank(path) ? null : path;
        LogTarget current = activeLog;
        String str = null;
        if (current != null) {
            str = (String) current.path;
        }
        // Attaching the path that is already active returns early, leaving its queue and its open
        // writer as they are.
        if (Objects2.areEqual((Object) str, (Object) path2)) {
            return;
        }
        LogTarget previous = activeLog;
        if (previous != null) {
            // cancel(false) stops a flush that is still waiting but does not interrupt one that is
            // already running.
            Future future = (ScheduledFuture) previous.pendingFlush;
            if (future != null) {
                future.cancel(false);
            }
            CompletionSignal next = new CompletionSignal();
            lastLogger = next;
            // lastLogger is replaced before the task is queued, so a later detach with no target
            // returns this newer signal.
            scheduler.execute(new ModeRunnable(previous, next, 26));
        }
        LogTarget created = null;
        if (path2 != null) {
            created = new LogTarget();
            created.path = path2;
            created.queue = new ArrayDeque();
        }
        activeLog = created;
        // Logged after activeLog is replaced, so the line goes into the new target's queue. When
        // the path is null, it is discarded.
        append("INFO", "native", "native playback log attached", (Throwable) null);
    }

    public final synchronized CompletionSignal detach(String path) {
        LogTarget current = activeLog;
        if (current == null) {
            return lastLogger;
        }
        // Only the attached path can detach. Any other path, null included, leaves logging running
        // and returns the current signal.
        if (!((String) current.path).equals(path)) {
            return lastLogger;
        }
        activeLog = null;
        Future future = (ScheduledFuture) current.pendingFlush;
        if (future != null) {
            future.cancel(false);
        }
        CompletionSignal next = new CompletionSignal();
        lastLogger = next;
        scheduler.execute(new ModeRunnable(current, next, 26));
        return next;
    }

    public final synchronized void append(String level, String tag, String message, Throwable throwable) {
        LogTarget target = activeLog;
        if (target == null) {
            return;
        }
        // drop the oldest entry when the queue is full
        if (((ArrayDeque) target.queue).size() == 512) {
            ((ArrayDeque) target.queue).removeFirst();
            // Counts evictions since the last flush. For example, 600 appends between flushes keep
            // the last 512 entries and report 88 dropped.
            target.droppedCount++;
        }
        long now = System.currentTimeMillis();
        String errorText = null;
        String throwableMessage;
        if (throwable != null && (throwableMessage = throwable.getMessage()) != null) {
            // A throwable without a message adds no error text. The level is cut to 32 characters,
            // the tag to 128, and the message and error text to 8192.
            errorText = StringSearchUtil.truncate(8192, throwableMessage);
        }
        ((ArrayDeque) target.queue).addLast(new LogEntry(now, StringSearchUtil.truncate(32, level), StringSearchUtil.truncate(128, tag), StringSearchUtil.truncate(8192, message), errorText));
        // Only the first append after a flush schedules a write; later appends join that pending
        // write, so entries are written in batches.
        if (target.pendingFlush == null) {
            target.pendingFlush = scheduler.schedule(new RefreshRateTask(20, target), 250L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The queue swap runs under the lock, while the file writing runs without it, so appends never
     * wait on disk I/O.
     */
    public final void flushLog(LogTarget target) {
        int droppedCount;
        List entries;
        synchronized (this) {
            // Clearing pendingFlush here lets the next append schedule a new write.
            target.pendingFlush = null;
            List entries2 = ListMerge.toList((ArrayDeque) target.queue);
            ((ArrayDeque) target.queue).clear();
            droppedCount = target.droppedCount;
            target.droppedCount = 0;
            entries = entries2;
        }
        // Once a target has failed, each flush still drains and discards its entries but never
        // touches the file again.
        if (!target.failed && !entries.isEmpty()) {
            try {
                BufferedWriter writer = (BufferedWriter) target.writer;
                if (writer == null) {
                    File f = new File((String) target.path);
                    File parent = f.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // true opens the file in append mode, so new lines follow any existing
                    // content. The writer is stored on the target and reused by later flushes.
                    writer = new BufferedWriter(new FileWriter(f, true));
                    target.writer = writer;
                }
                if (droppedCount > 0) {
                    writer.append("[WARN] [native] Dropped " + droppedCount + " playback log lines: queue full");
                    writer.newLine();
                }
                for (LogEntry entry : (List<LogEntry>) entries) {
                    // Newlines become spaces so each entry stays on one line. An entry whose
                    // message trims to empty is skipped along with its error text.
                    String message = StringSearchUtil.trim(entry.message.replace('\n', ' ')).toString();
                    if (message.length() != 0) {
                        writer.append(timestampFormat.format(new Date(entry.timeMillis))).append(" [").append(entry.level).append("] [").append(entry.tag).append("] ").append(message);
                        String str = entry.error;
                        if (str != null && !StringSearchUtil.isBlank(str)) {
                            writer.append(" | ").append(StringSearchUtil.trim(str.replace('\n', ' ')).toString());
                        }
                        writer.newLine();
                    }
                }
                writer.flush();
            } catch (Exception e) {
                // Any write error marks the target failed, closes and drops the writer, and logs a
                // warning. An error during close is swallowed.
                target.failed = true;
                try {
                    BufferedWriter writer2 = (BufferedWriter) target.writer;
                    if (writer2 != null) {
                        writer2.close();
                    }
                } catch (Throwable th) {
                    new Result.Failure(th);
                }
                target.writer = null;
                Log.w("PlaybackLogStore", "Playback log write failed", e);
            }
        }
    }
}
