/*
 * Immutable value holding a single mute flag; equals and hashCode depend only on isMuted, so two
 * instances with the same flag are interchangeable as map keys or set members.
 */
package unnamed;

public final class MuteState {
    public final boolean isMuted;

    public MuteState(boolean isMuted) {
        this.isMuted = isMuted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MuteState)) {
            return false;
        }
        MuteState other2 = (MuteState) other;
        return this.isMuted == other2.isMuted;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isMuted);
    }

    @Override
    public String toString() {
        return "MuteState(isMuted=" + this.isMuted + ")";
    }
}
