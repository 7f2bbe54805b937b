/*
 * Value holding a generation, a sequence and a ready flag; equality and hashing use all three.
 */
package unnamed;

public final class PlaybackSyncState {
    public final long generation;
    public final long sequence;
    public final boolean ready;

    /**
     * The constructor takes generation, ready, sequence, which differs from the field order, so
     * callers must pass ready second.
     */
    public PlaybackSyncState(long generation, boolean ready, long sequence) {
        this.generation = generation;
        this.sequence = sequence;
        this.ready = ready;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackSyncState)) {
            return false;
        }
        PlaybackSyncState o = (PlaybackSyncState) other;
        if (this.generation != o.generation) {
            return false;
        }
        if (this.sequence != o.sequence) {
            return false;
        }
        return this.ready == o.ready;
    }

    @Override
    public final int hashCode() {
        // Example: generation 5 hashes to 5, which is multiplied by 31 before the sequence is
        // folded in, and the ready flag adds 1231 for true or 1237 for false at the end.
        int result = Long.hashCode(this.generation);
        result = HashUtil.hashLong(this.sequence, result * 31, 31);
        result = Boolean.hashCode(this.ready) + result;
        return result;
    }

    @Override
    public final String toString() {
        return StringFormatter.startWithLong(this.generation, "DanmakuPlaybackSync(generation=", ", sequence=")
                .append(this.sequence).append(", ready=").append(this.ready).append(")").toString();
    }
}
