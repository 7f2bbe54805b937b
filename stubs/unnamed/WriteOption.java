// Stand-in for a file-storage write option (Play services, not rebuilt): an option's code and whether it is on.
package unnamed;

public final class WriteOption {
    public final int code;
    public final boolean enabled;

    public WriteOption(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
