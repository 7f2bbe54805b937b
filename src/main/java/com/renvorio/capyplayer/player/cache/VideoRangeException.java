package com.renvorio.capyplayer.player.cache;

import java.io.IOException;

/** Thrown on an invalid byte-range response; playback has to be reopened. */
public final class VideoRangeException extends IOException {
    /**
     * An IOException subtype, so callers can catch it apart from other read failures.
     */
    public VideoRangeException() {
        super("Invalid byte-range response; reopen playback");
    }
}
