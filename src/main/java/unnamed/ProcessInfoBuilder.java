/*
 * Collects the fields of a ProcessInfo and builds it only once every field has been set.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    /**
     * Bits 0x1, 0x2 and 0x4 mark pid, importance and defaultProcess as set, so 7 means all three;
     * processName is tracked by being non-null.
     */
    public byte initBits;

    public final ProcessInfo build() {
        if (this.initBits == 7) {
            final String processName = this.processName;
            if (processName != null) {
                return new ProcessInfo(this.pid, this.importance, processName, this.defaultProcess);
            }
        }
        // Names every missing field; initBits 5 with a name set gives the message "Missing
        // required properties: importance".
        final StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initBits & 0x1) == 0x0) {
            sb.append(" pid");
        }
        if ((this.initBits & 0x2) == 0x0) {
            sb.append(" importance");
        }
        if ((this.initBits & 0x4) == 0x0) {
            sb.append(" defaultProcess");
        }
        CoroutineErrors.throwIllegalState(HashUtil.concat("Missing required properties:", sb));
        return null;
    }
}
