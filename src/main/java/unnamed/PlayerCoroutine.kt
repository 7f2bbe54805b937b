/*
 * Bundles several unrelated suspend tasks (thumbnail lookup, cover-art loading, text
 * classification, a timed label, an overscroll animation, item loading and frame emission) into
 * one invocable object whose kind code picks the task. Each constructor fixes the kind and fills
 * the shared state, first and second slots with that task's inputs, and timeMs doubles as a
 * position, generation or token depending on the kind. Calling invoke runs the chosen task once,
 * casting the slots back to the types its constructor stored. Only the thumbnail task returns a
 * value; the others return Unit.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.textclassifier.TextClassifier

import com.renvorio.capyplayer.nativeplayer.kernel.NativeThumbnails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlayerCoroutine private constructor(
    val kind: Int,
    val timeMs: Long,
    val state: Any?,
    val first: Any?,
    val second: Any?,
    val thumbnailSize: Int,
) {
    /**
     * Kind 1: the cache goes in state, the extractor in first and the player in second.
     */
    constructor(
        cache: ThumbnailCache,
        timeMs: Long,
        extractor: ProgressiveExtractor?,
        thumbnailSize: Int,
        player: ExoMediaPlayer,
    ) : this(1, timeMs, cache, extractor, player, thumbnailSize)

    /**
     * Kind 4: timeMs is a token that marks which call last set the time holder.
     */
    constructor(
        timeMs: Long,
        label: String?,
        labelHolder: MutableStateHolder,
        timeHolder: MutableStateHolder,
    ) : this(4, timeMs, label, labelHolder, timeHolder, 0)

    constructor(
        timeMs: Long,
        source: TextSource,
        text: CharSequence,
    ) : this(2, timeMs, null, source, text, 0)

    constructor(
        host: ItemHost,
        timeMs: Long,
        source: ItemSource,
        request: ItemRequest,
    ) : this(6, timeMs, host, source, request, 0)

    /**
     * Any kind code not listed in invoke falls through to the frame-wrap task.
     */
    constructor(
        first: Any?,
        timeMs: Long,
        second: Any?,
        kind: Int,
    ) : this(kind, timeMs, null, first, second, 0)

    /**
     * The scope argument is only read by kinds 2 and 5, which cast it to the classifier or
     * overscroll helper; other kinds ignore it.
     */
    suspend operator fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                runFrameSource()
            }

            1 -> {
                loadThumbnail()
            }

            2 -> {
                runTextClassify(scope as TextClassifier)
            }

            3 -> {
                loadCoverArt()
            }

            4 -> {
                runDelayedClear()
            }

            5 -> {
                runOverscroll(scope as OverscrollHelper)
            }

            6 -> {
                runItemRequest()
            }

            else -> {
                runFrameWrap()
            }
        }
    }

    private suspend fun runFrameSource() {
        val sink = second as FrameSink
        val source = first as FrameGate
        // The gate is opened before anything is emitted, so consumers see the frame only after
        // that call returns.
        source.open()
        val frame = FrameSource(timeMs)
        val holder = FrameHolder(frame)
        sink.emit(frame)
        sink.emit(holder)
    }

    private fun loadThumbnail(): BitmapEntry? {
        val player = second as ExoMediaPlayer
        val started = SystemClock.elapsedRealtime()
        val cache = state as ThumbnailCache
        // Despite the name, this is in microseconds, the unit of the cache keys.
        val posMs = timeMs * 1000L
        // A cached frame covers up to 12 s after its key, or less if the next key comes earlier.
        val cached: ThumbnailFrame? = synchronized(cache) {
            val entry = cache.frames.floorEntry(posMs)
            if (entry == null) {
                null
            } else {
                // Example: timeMs 5000 gives posMs 5,000,000; a key of 0 gives a limit of
                // 12,000,000, and a next key of 8,000,000 trims the frame to 0–8000 ms.
                val limit = entry.key + 12000000L
                if (posMs >= limit) {
                    null
                } else {
                    val nextKey = cache.frames.higherKey(entry.key)
                    val end = minOf(nextKey ?: limit, limit)
                    ThumbnailFrame(entry.value.bitmap, entry.value.bytes, entry.key / 1000L, end / 1000L)
                }
            }
        }
        var frame: ThumbnailFrame? = cached
        if (frame == null) {
            val extractor = first as ProgressiveExtractor?
            if (extractor != null) {
                val targetUs = timeMs * 1000L
                // Locking the extractor keeps its reader pool, parser and decodedSample from being
                // used by two lookups at once; a null reader from the pool means no thumbnail.
                frame = synchronized(extractor) {
                    val reader = extractor.readers.acquire() as MediaReader?
                    if (reader == null) {
                        null
                    } else {
                        try {
                            // Preparation happens on first use only, and it is what fills
                            // seekTable and parser.
                            if (!extractor.prepared) {
                                extractor.prepare(reader)
                            }
                            val table = extractor.seekTable?.takeIf { it.isSeekable() }
                            if (table == null) {
                                null
                            } else {
                                // Seek to the nearest seek point and decode one sample from there.
                                val points = table.pointsAt(targetUs)
                                val seekPoint = points.first
                                val parser = requireNotNull(extractor.parser)
                                parser.seek(seekPoint.position, seekPoint.timeUs)
                                // Clearing the sample output first ensures the sample read below
                                // comes from this seek and not an earlier lookup.
                                extractor.sampleOutput.count = 0
                                extractor.decodedSample = null
                                extractor.readFrames(
                                    reader,
                                    extractor.inputAt(reader, seekPoint.position),
                                    ExtractorCallback(extractor, 1)
                                )
                                val sample = extractor.decodedSample
                                if (sample == null) {
                                    null
                                } else {
                                    val sampleUs = (sample.timeUs as Number).toLong()
                                    val image = sample.image as VideoFrame
                                    val data = sample.data as ByteArray
                                    // A sample more than one second past the target is rejected
                                    // rather than shown as the wrong frame.
                                    if (sampleUs > targetUs + 1000000L) {
                                        null
                                    } else {
                                        val nextUs = points.second.timeUs
                                        // The frame lasts until the next seek point if that lies
                                        // later, capped at 12 s; example: sample 9,500,000 µs and
                                        // next point 11,000,000 µs give 9500–11000 ms.
                                        val endUs = if (nextUs > seekPoint.timeUs) nextUs else Long.MAX_VALUE
                                        ThumbnailFrame(
                                            image,
                                            data,
                                            sampleUs / 1000L,
                                            minOf(endUs, sampleUs + 12000000L) / 1000L
                                        )
                                    }
                                }
                            }
                        } catch (error: Exception) {
                            // Any extraction failure simply yields no frame; the reader is still
                            // closed below, and an error from close is ignored.
                            null
                        } finally {
                            runCatching { reader.close() }
                        }
                    }
                }
                if (frame != null) {
                    // The frame's start is in milliseconds, so it is scaled back to the
                    // microsecond key the cache lookup above uses.
                    cache.store(frame.timeUs * 1000L, frame.bitmap, frame.bytes, true)
                }
            }
        }
        // A miss in both the cache and the extractor returns null, and the miss is still logged
        // below with its elapsed time.
        val bitmap: BitmapEntry? = if (frame != null) NativeThumbnails
            .exoFrame(frame, thumbnailSize)
        else null
        val startMs: Long? = frame?.timeUs
        val elapsed = SystemClock.elapsedRealtime() - started
        ExoMediaPlayer.logEvent(
            player,
            "INFO",
            "thumbnail posMs=" + timeMs + " hit=" + (bitmap != null) + " startMs=" + startMs + " ms=" + elapsed
        )
        return bitmap
    }

    private suspend fun runTextClassify(classifier: TextClassifier) {
        val source = first as TextSource
        source.classify(second as CharSequence, timeMs, classifier)
    }

    private suspend fun loadCoverArt() {
        val loader = first as CoverArtLoader
        val path = second as String
        // Decode errors of any kind are logged with the path and treated as no cover.
        val bitmap: Bitmap? = try {
            loader.decode(path)
        } catch (error: Throwable) {
            Log.w("PlayerCoverArtLoader", "cover load failed: $path", error)
            null
        }
        // timeMs is the generation this load was started for; if the loader was disposed or a
        // newer generation began, the decoded bitmap is dropped.
        if (bitmap != null && !loader.disposed && timeMs == loader.generation.get()
        ) {
            // Publishing is switched to the main dispatcher, running at once if already on it.
            withContext(Dispatchers.Main.immediate) {
                loader.publish(timeMs, bitmap)
            }
        }
    }

    private suspend fun runDelayedClear() {
        val holder = second as MutableStateHolder
        val value = state as String?
        if (timeMs <= 0L || value == null) {
            return
        }
        (first as MutableStateHolder).setValue(value)
        holder.setValue(timeMs)
        delay(4000L)
        // The holder is cleared only if no later call replaced the token during the 4 s wait, so
        // an older call cannot erase a newer label.
        if ((holder.getValue() as Number).toLong() == timeMs) {
            holder.setValue(0L)
        }
    }

    private suspend fun runOverscroll(helper: OverscrollHelper) {
        val animation = first as AnimationController
        // The animation runs from 0 toward this progress value for timeMs.
        val progress = animation.progressFor(timeMs)
        val item = second as ChangeCallback
        val step = AnimationStep(item, animation, helper, 9)
        val spec = SpringSpecs.create(0.0f, 0.0f, null, 7)
        val converter = Converters.floatConverter
        val initial = 0.0f
        val initialVelocity = 0.0f
        val toVector = converter.toVector
        // Without a velocity vector, start from a zeroed copy of the initial value's vector.
        val velocityVector = toVector(initialVelocity) as ValueVector?
            ?: (toVector(initial) as ValueVector).newInstance()
        val target = TargetAnimation(spec, converter, initial, progress, velocityVector)
        AnimationRunner.animate(
            AnimationValue(converter, initial, velocityVector, 56),
            target,
            Long.MIN_VALUE,
            FrameBlock(7, step)
        )
    }

    private suspend fun runItemRequest() {
        val host = state as ItemHost
        val pending = host.pending
        // The host's pending callback, if any, runs before the new request is loaded.
        if (pending != null) {
            pending()
        }
        val source = first as ItemSource
        source.load(second as ItemRequest)
    }

    private suspend fun runFrameWrap() {
        val holder = first as MutableStateHolder
        val sink = second as FrameSink?
        val current = holder.getValue() as FrameSource?
        if (current != null) {
            // The current frame source is emitted once more in a wrapper and dropped from the
            // holder before a new one is created.
            sink?.emit(FrameWrapper(current))
            holder.setValue(null)
        }
        // A fresh frame source is stored even when the sink is null, so the next call wraps this
        // one.
        val next = FrameSource(timeMs)
        sink?.emit(next)
        holder.setValue(next)
    }
}
