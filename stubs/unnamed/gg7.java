// Stand-in for the analytics SDK's flags (not rebuilt), inlined under another name: v0 is the longest trigger-registration retry delay, in seconds.
package unnamed;

public final class gg7 {
    public static final Flag v0 = new Flag(32);

    private gg7() {
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        // An override of null reads the default.
        public Object a(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
