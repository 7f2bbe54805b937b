// Replaces OkHttp's HTTP/2 Settings, inlined under another name: up to ten values by id, and which are set.
package unnamed;

public final class Http2Settings {
    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int setMask;
    public final int[] values = new int[10];

    public Http2Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            setMask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    public int initialWindowSize() {
        return (setMask & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
