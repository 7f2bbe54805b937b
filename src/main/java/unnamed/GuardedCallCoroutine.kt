package unnamed

/** Submits [request] to the holder's playback engine; any failure is ignored. */
suspend fun guardedPlaybackCall(holder: PlaybackEngineHolder, request: PlaybackRequest) {
    // runCatching discards the Result, so nothing thrown by submit reaches the caller.
    runCatching { holder.player.submit(request) }
}
