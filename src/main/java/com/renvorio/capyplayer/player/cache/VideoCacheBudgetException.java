package com.renvorio.capyplayer.player.cache;

import java.io.IOException;

/** Thrown when the video cache budget is exhausted. */
public final class VideoCacheBudgetException extends IOException {
    /**
     * Extends IOException so it travels through ordinary stream read and throw paths.
     */
    public VideoCacheBudgetException() {
        super("Video cache budget exhausted");
    }
}
