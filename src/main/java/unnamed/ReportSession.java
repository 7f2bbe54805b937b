package unnamed;

import java.util.Collections;

import kotlin.collections.CollectionsKt;

/** A playback report session's status, and the reports that each move sends with the status it leads to. */
public final class ReportSession {
    public final SessionStatus value;

    public ReportSession(SessionStatus value) {
        this.value = value;
    }

    // Playback ended: an active session sends STOP and is stopped; any other sends nothing.
    public Pair2 endTransition() {
        if (value == SessionStatus.ACTIVE) {
            return new Pair2(CollectionsKt.listOf(PlaybackProgress.STOP), new ReportSession(SessionStatus.STOPPED));
        }
        return new Pair2(Collections.emptyList(), this);
    }

    // Playback went on: a session that is not active sends START and becomes active.
    public Pair2 resumeTransition() {
        if (value == SessionStatus.ACTIVE) {
            return new Pair2(Collections.emptyList(), this);
        }
        return new Pair2(CollectionsKt.listOf(PlaybackProgress.START), new ReportSession(SessionStatus.ACTIVE));
    }
}
