package unnamed;

/**
 * One running process of this app: its name, pid, importance and whether it is the default
 * process.
 */
public final class ProcessInfo {
    public final int pid;
    public final int importance;
    public final String processName;
    public final boolean defaultProcess;

    public ProcessInfo(int pid, int importance, String processName, boolean defaultProcess) {
        this.pid = pid;
        this.importance = importance;
        this.processName = processName;
        this.defaultProcess = defaultProcess;
    }
}
