package unnamed;

/** Holds the current playback status. */
public final class StatusBox {
    public volatile PlaybackStatus value;
}
