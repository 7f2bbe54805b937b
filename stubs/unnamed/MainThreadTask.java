// Replaces the file_picker plugin's main-thread replies (a Flutter plugin, not served), inlined under another name: kind 28 answers the save with the file's uri, kind 29 with its error.
package unnamed;

public final class MainThreadTask implements Runnable {
    private final FileSaver saver;
    private final Object value;
    private final int kind;

    public MainThreadTask(FileSaver saver, Object value, int kind) {
        this.saver = saver;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            saver.result.onResult(value != null ? value.toString() : null);
        } else {
            saver.result.onError("unknown", ((Throwable) value).getMessage(), null);
        }
    }
}
