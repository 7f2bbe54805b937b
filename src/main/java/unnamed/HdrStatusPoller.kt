/*
 * Copies the engine's reported SDR-to-HDR status into hdrSessionActive on each loop pass, after
 * checks that either clear the flag or leave it untouched.
 */
package unnamed

/** Polls the playback engine every second and mirrors whether its SDR-to-HDR conversion is active. */
suspend fun HdrStatusPoller(
    projection: ob4,
    readyCheck: yu0,
    player: PlaybackEngine,
    repeatAllowed: Boolean,
    hdrSessionActive: uz3,
) {
    // Any failed precondition here clears the flag, while a failed readyCheck returns without
    // touching it.
    if (projection.h() == 0 || !repeatAllowed || player !is ScopedPlaybackEngine) {
        hdrSessionActive.setValue(false)
        return
    }
    if (!readyCheck.a()) {
        return
    }
    while (true) {
        val properties = v97.g(player.scope, null, ScopedPlaybackEngineTasks(player, null, 2), 3).y() as Map<*, *>
        val state = properties["sdrToHdrStatus"] as String?
        when {
            state == "active" -> {
                hdrSessionActive.setValue(true)
            }
            state == "pending" -> {
                Unit
            }
            else -> {
                hdrSessionActive.setValue(false)
            }
        }
        c94.m(1_000L)
    }
}
