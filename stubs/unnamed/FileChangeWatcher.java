// Replaces DataStore's multi-process file observer (inlined under another name): one FileObserver a directory, shared by the flows that watch files in it.
package unnamed;

import android.os.FileObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileChangeWatcher extends FileObserver {
    public static final Object lock = new Object();
    public static final Map<String, FileChangeWatcher> watchers = new HashMap<>();
    public final CopyOnWriteArrayList<Function1<String, Object>> listeners = new CopyOnWriteArrayList<>();

    public FileChangeWatcher(String path) {
        super(new File(path), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO);
    }

    @Override
    public void onEvent(int event, String path) {
        for (Function1<String, Object> listener : listeners) {
            listener.invoke(path);
        }
    }

    /** Drops one listener; the last one to go stops the directory's watcher. */
    public static void remove(String path, Function1<String, Object> listener) {
        synchronized (lock) {
            FileChangeWatcher watcher = watchers.get(path);
            if (watcher != null && watcher.listeners.remove(listener) && watcher.listeners.isEmpty()) {
                watchers.remove(path);
                watcher.stopWatching();
            }
        }
    }
}
