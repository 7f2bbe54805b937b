// Replaces a Firebase settings update, inlined under another name: only its options' enabled flag is read.
package unnamed;

public final class UpdateInfo {
    public final Options options;

    public UpdateInfo(Options options) {
        this.options = options;
    }

    public static final class Options {
        public final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
