/*
 * Manages cached video streams that are addressed by numeric ids. prepare and prepareIso check
 * whether a URL qualifies, then pass setup work to a two-thread pool and suspend until that work
 * resumes the continuation. Cancelling the coroutine cancels the listener and any stored future.
 * open creates a session for a descriptor that is not retired; read, seek, size, close and cancel
 * then act on that session's id. Each session is locked on itself, and retire locks the descriptor
 * to block new sessions before it cancels the existing ones.
 */
package com.renvorio.capyplayer.player.cache

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import dev.jdtech.mpv.MPVLib
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ActionFunction2
import unnamed.CacheContext
import unnamed.CacheDescriptor
import unnamed.CacheSetupTask
import unnamed.CacheStatusListener
import unnamed.Checks
import unnamed.IsoCachingDataSource
import unnamed.IsoSource
import unnamed.StreamSession
import unnamed.VideoCacheTask

object VideoCacheStreams {
    /**
     * Runs setup tasks and capacity updates, so at most two run at the same time.
     */
    private val worker = Executors.newFixedThreadPool(2)
    /**
     * Ids come from nextId.incrementAndGet() and so start at 1, which lets open use 0 to mean
     * failure.
     */
    private val sessions = ConcurrentHashMap<Long, StreamSession>()
    private val nextId = AtomicLong()

    @JvmField
    internal val descriptors = ConcurrentHashMap<String, CacheDescriptor>()

    /**
     * Returns false instead of throwing when the native method cannot be linked.
     */
    fun register(lib: MPVLib): Boolean = try {
        nativeRegisterV2(lib)
    } catch (e: UnsatisfiedLinkError) {
        Log.w("VideoCacheStreams", "Cache JNI unavailable; rebuild the MPV bridge AAR")
        false
    }

    private external fun nativeRegisterV2(lib: MPVLib): Boolean

    fun eligibleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val path = uri.path.orEmpty().lowercase()
        return uri.scheme in listOf("http", "https") &&
            !path.endsWith(".m3u") && !path.endsWith(".m3u8") &&
            !path.endsWith(".mpd") && !uri.lastPathSegment.equals("m3u8", ignoreCase = true) &&
            !path.contains("transcod") && !path.contains("/live/")
    }

    /**
     * Returns whatever the setup task resumes with. Returns null right away when openHeaders is
     * null, blockSize is 0 or the URL is not eligible.
     */
    suspend fun prepare(
        context: Context,
        url: String,
        headers: Map<String, String>?,
        openHeaders: String?,
        closeConnection: Boolean,
        blockSize: Int,
        listener: CacheStatusListener?,
        stats: ActionFunction2?
    ): String? {
        // getValue throws if the manager's settings have no entry for this key.
        val cacheContext = CacheContext.create(context, "mpv")
        // The kernel's cache settings are rewritten when the capacity (blockSize, in MB) differs or auto-clear is on
        val cacheChanged =
            cacheContext.manager.cacheSettings.getValue(cacheContext.key).capacityMb != blockSize ||
               cacheContext.manager.cacheSettings.getValue(cacheContext.key).autoClear

        return if (openHeaders != null && blockSize != 0 && eligibleUrl(url)) {
            // task starts empty, so a cancellation before any future is stored only cancels the
            // listener.
            suspendCancellableCoroutine { cont ->
                val task = AtomicReference<Future<*>?>()
                cont.invokeOnCancellation {
                    listener?.cancel()
                    task.get()?.cancel(true)
                }
                worker.execute(
                    CacheSetupTask(
                        cacheChanged, url, openHeaders, headers, context, closeConnection,
                        listener, cacheContext, cont, stats, task, blockSize
                    )
                )
            }
        } else {
            // Failures from setCapacity are swallowed, and the caller gets null without waiting
            // for the update.
            if (cacheChanged) worker.execute {
                runCatching {
                    cacheContext.manager.setCapacity(blockSize, cacheContext.key, false)
                }
            }
            null
        }
    }

    suspend fun prepareIso(
        context: Context,
        url: String,
        headers: Map<String, String>?,
        openHeaders: String?,
        closeConnection: Boolean,
        listener: CacheStatusListener?,
        stats: ActionFunction2?,
        configuredRoot: String = "discIso"
    ): IsoSource? {
        // Any scheme other than http or https reports an error and yields null.
        return if (Uri.parse(url).scheme in listOf("http", "https")) suspendCancellableCoroutine { cont ->
            val task = AtomicReference<Future<*>?>()
            cont.invokeOnCancellation {
                listener?.cancel()
                task.get()?.cancel(true)
            }
            worker.execute(
                VideoCacheTask(
                    url, configuredRoot, headers, openHeaders, closeConnection,
                    listener, context, stats, task, cont
                )
            )
        } else {
            Checks.reportError("ISO requires HTTP/HTTPS or a local file")
            null
        }
    }

    fun retire(key: String) {
        val descriptor = descriptors.remove(key) ?: return
        val streams: List<StreamSession>
        // open takes the same descriptor lock, so once retired is set, no session can be added
        // after this snapshot.
        synchronized(descriptor) {
            descriptor.retired = true
            streams = sessions.values.filter { it.descriptor === descriptor }
        }
        streams.forEach {
            // compareAndSet keeps the earliest cancel time if one is already recorded.
            it.canceledAtRealtime.compareAndSet(0L, SystemClock.elapsedRealtime())
            it.guard.cancel()
        }
    }

    /**
     * Returns 0 when the key is unknown, the descriptor is retired or 32 sessions already exist.
     */
    @JvmStatic
    @Synchronized
    fun open(key: String): Long = descriptors[key]?.let { descriptor ->
        synchronized(descriptor) {
            if (descriptor.retired || sessions.size >= 32) return@synchronized 0L
            val id = nextId.incrementAndGet()
            sessions[id] = StreamSession(descriptor)
            // This increment is balanced by the -1 recorded in close.
            sessions[id]?.let { it.stats.metrics().record(1, "active_streams") }
            id
        }
    } ?: 0L

    @JvmStatic
    fun read(id: Long, buffer: ByteArray, length: Int): Int {
        val stream = sessions[id] ?: return -1
        synchronized(stream) {
            return try {
                if (stream.closed) return -1
                require(length > 0 && length <= buffer.size)
                stream.ensureOpen()
                stream.stats.metrics()
                    .record(1, "read_callback_count")
                val count = stream.source.read(buffer, 0, length)
                stream.guard.finish()
                when {
                    count < 0 -> 0
                    count > 0 -> { stream.position += count; count }
                    else -> error("Video stream made no progress")
                }
            } catch (error: Exception) {
                stream.closed = true
                runCatching { stream.source.close() }
                // When the guard is cancelled, the failure is not reported through onError.
                if (!stream.guard.cancelled) {
                    stream.descriptor.onError.invoke(error.message ?: "Video read failed")
                }
                -1
            } finally {
                // This runs on every exit, including the early -1, and reports each cancel once.
                // For example, a cancel at 1000 ms followed by an exit at 1040 ms records 40.
                val canceledAt = stream.canceledAtRealtime.getAndSet(0L)
                if (canceledAt > 0L) {
                    stream.stats.metrics().record(
                        SystemClock.elapsedRealtime() - canceledAt,
                        "cancel_dispatch_to_read_exit_ms"
                    )
                    stream.stats.metrics().record(1, "cancelled_read_count")
                }
            }
        }
    }

    @JvmStatic
    fun seek(id: Long, offset: Long): Long {
        val stream = sessions[id] ?: return -1L
        synchronized(stream) {
            return try {
                if (offset < 0 || offset > stream.descriptor.size ||
                    stream.guard.cancelled || stream.closed) return -1L
                if (offset != stream.position) {
                    // IsoCachingDataSource is not closed here; close releases it instead.
                    if (stream.source !is IsoCachingDataSource) stream.source.close()
                    stream.opened = false
                    stream.position = offset
                }
                offset
            } catch (e: Exception) {
                stream.closed = true
                -1L
            }
        }
    }

    @JvmStatic
    fun size(id: Long): Long = sessions[id]?.let { it.descriptor.size } ?: -1L

    @JvmStatic
    fun close(id: Long) {
        // Removing the session first makes any later lookup of this id fail. The guard is
        // cancelled before the lock is taken, because a running read holds that lock.
        val stream = sessions.remove(id) ?: return
        stream.guard.cancel()
        stream.stats.metrics().record(-1, "active_streams")
        synchronized(stream) {
            stream.closed = true
            val source = stream.source
            if (source is IsoCachingDataSource) source.release() else source.close()
        }
    }

    @JvmStatic
    fun cancel(id: Long) {
        val stream = sessions[id] ?: return
        stream.canceledAtRealtime.compareAndSet(0L, SystemClock.elapsedRealtime())
        stream.guard.cancel()
    }

}
