package com.renvorio.capyplayer.player.cache;

import java.io.IOException;

/** Thrown when the video changed on the server and playback has to be reopened. */
public final class VideoChangedException extends IOException {
    /**
     * An IOException subtype, so callers can catch it apart from other read failures.
     */
    public VideoChangedException() {
        super("Video changed on server; reopen playback");
    }
}
