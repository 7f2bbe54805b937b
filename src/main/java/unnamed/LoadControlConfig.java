/*
 * Immutable value holding four buffering limits, with field-by-field equals, a hash code to match,
 * and a readable toString.
 */
package unnamed;

public final class LoadControlConfig {
    public final int maxBufferMs;
    public final int maxBufferBytes;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    public LoadControlConfig(int maxBufferMs, int maxBufferBytes, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.maxBufferMs = maxBufferMs;
        this.maxBufferBytes = maxBufferBytes;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadControlConfig)) {
            return false;
        }
        LoadControlConfig other = (LoadControlConfig) obj;
        // Fields are compared in declaration order; any difference returns false.
        if (maxBufferMs != other.maxBufferMs) {
            return false;
        }
        if (maxBufferBytes != other.maxBufferBytes) {
            return false;
        }
        if (bufferForPlaybackMs != other.bufferForPlaybackMs) {
            return false;
        }
        return bufferForPlaybackAfterRebufferMs == other.bufferForPlaybackAfterRebufferMs;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order with multiplier 31, starting from maxBufferMs, so
        // configs that are equal under equals hash the same.
        return Integer.hashCode(bufferForPlaybackAfterRebufferMs) + FloatHashing.mix(bufferForPlaybackMs, FloatHashing.mix(maxBufferBytes, Integer.hashCode(maxBufferMs) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // StringFormatter.buildPrefix writes the first two fields with their labels; the last two
        // are appended with theirs.
        return StringFormatter.buildPrefix(maxBufferMs, maxBufferBytes, "LoadControlConfig(maxBufferMs=", ", maxBufferBytes=", ", bufferForPlaybackMs=").append(bufferForPlaybackMs).append(", bufferForPlaybackAfterRebufferMs=").append(bufferForPlaybackAfterRebufferMs).append(")").toString();
    }
}
