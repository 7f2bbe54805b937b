/*
 * Immutable value describing one recorded exception: its type, optional reason, stack frames,
 * optional nested cause and overflow count. equals, hashCode and toString all cover the same five
 * fields, and a null reason or cause equals only another null.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends ExceptionRecord {
    public final String type;
    public final String reason;
    public final List frames;
    public final ExceptionRecord causedBy;
    public final int overflowCount;

    public ExceptionInfo(String type, String reason, List frames, ExceptionRecord causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof ExceptionRecord) {
            ExceptionInfo other = (ExceptionInfo) (ExceptionRecord) o;
            // type and frames are dereferenced directly, so both are expected to be non-null.
            return (this.type.equals(other.type))
             && ((this.reason == null) ? (other.reason == null) : this.reason.equals(other.reason))
             && (this.frames.equals(other.frames))
             && ((this.causedBy == null) ? (other.causedBy == null) : this.causedBy.equals(other.causedBy))
             && (this.overflowCount == other.overflowCount);
        }
        return false;
    }

    @Override public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then xoring. A null reason or cause
        // contributes 0, which matches the null-equals-null rule in equals.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (reason == null) ? 0 : this.reason.hashCode();
        h *= 1000003;
        h ^= this.frames.hashCode();
        h *= 1000003;
        h ^= (causedBy == null) ? 0 : this.causedBy.hashCode();
        h *= 1000003;
        h ^= this.overflowCount;
        return h;
    }

    @Override public final String toString() {
        StringBuilder builder = new StringBuilder("Exception{type=").append(this.type)
                .append(", reason=").append(this.reason)
                .append(", frames=").append(this.frames)
                .append(", causedBy=").append(this.causedBy)
                .append(", overflowCount=");
        // Appends the count and a closing brace, giving text ending in overflowCount=0} for a zero
        // count.
        return StringBuilders.finish(this.overflowCount, "}", builder);
    }
}
