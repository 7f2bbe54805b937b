package unnamed;

import java.io.BufferedWriter;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledFuture;

/**
 * One attached playback log file: the lines waiting to be written, the scheduled flush and the open
 * writer. A write failure marks it failed, and later lines are dropped.
 */
public final class LogTarget {
    public String path;
    public ArrayDeque queue;
    public ScheduledFuture pendingFlush;
    public int droppedCount;
    public boolean failed;
    public BufferedWriter writer;
}
