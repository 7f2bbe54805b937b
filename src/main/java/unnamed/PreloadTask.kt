/*
 * Runs one video preload through the mpv player. It resolves an optional system proxy, submits a
 * capy-preload command under the player's preload mutex, then polls the capy-preload-state
 * property every 500 ms. Each step rechecks that the player is not disposed and that the session
 * is still current, and outcomes go out through failPreload, emitLog and emitState.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class PreloadTask(
    val session: PreloadSession,
    val proxy: PreparedEpisode,
    val player: MpvPlayerCore,
) {
    /**
     * 视频预载:交给 mpv 的 `capy-preload` 命令执行，并轮询其状态。
     */
    suspend fun invoke(scope: CoroutineScope) {
        try {
            // The proxy is kept on the session because the command sends it as its last argument,
            // with an empty string standing for no proxy.
            session.proxy = if (session.settings?.getBoolean("useSystemProxy", false) == true) {
                SystemProxyDetector.getSystemProxyForUrl(proxy.url)
            } else {
                null
            }
            player.preloadMutex.withLock {
                // A disposed player or a replaced session skips submission and leaves started
                // false.
                if (!player.disposed.get() && player.session === session) {
                    val mpvInstance = requireNotNull(player.mpv)
                    mpvInstance.command(
                        arrayOf(
                            "capy-preload",
                            session.id,
                            proxy.url,
                            (proxy.headers as Map<*, *>).entries.joinToString(",") { "${it.key}=${it.value}" },
                            session.proxy.orEmpty(),
                        ),
                    )
                    session.started = true
                }
            }
            // Nothing was submitted, so there is nothing to poll.
            if (!session.started) {
                return
            }
            if (player.session !== session || session.cancelled) {
                return
            }
            // 每 500ms 轮询一次预载状态，直到完成、出错或会话失效
            while (true) {
                // A null here, from disposal, a session change or a missing mpv, ends polling
                // quietly without reporting failure.
                val state = player.preloadMutex.withLock {
                    if (!player.disposed.get() && player.session === session) {
                        player.mpv?.getPropertyString("capy-preload-state")
                    } else {
                        null
                    }
                } ?: return
                val json = JSONObject(state)
                // A state carrying another session id means this submission was not taken, so it
                // fails as rejected.
                if (json.optString("session") != session.id) {
                    player.failPreload(session, "submission_rejected")
                    return
                }
                when (json.optString("phase")) {
                    "completed" -> {
                        player.emitLog(
                            "INFO",
                            "preload completed session=${session.id} " +
                                "bytes=${json.optLong("bytes")} " +
                                "seconds=${json.optDouble("duration")} " +
                                "reason=${json.optString("reason")}",
                        )
                        // 仅当会话仍是当前会话时才发射 COMPLETED 状态。
                        if (player.session === session) {
                            player.emitState(
                                PreloadEvent(
                                    proxy.url,
                                    PreloadStatus.COMPLETED,
                                    sessionId = session.id,
                                ),
                            )
                        }
                        return
                    }
                    "error" -> {
                        player.failPreload(session, json.optString("reason", "preload_failed"))
                        return
                    }
                }
                // Any other phase keeps polling; the session is rechecked after the pause so a
                // cancelled or replaced session stops.
                delay(500L)
                if (player.session !== session || session.cancelled) {
                    return
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (_: Exception) {
            player.failPreload(session, "preload_failed")
        }
    }
}
