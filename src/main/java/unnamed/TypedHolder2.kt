/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on an integer type code
 * set by each constructor. It implements several interfaces by casting those slots to whatever
 * collaborator each method expects. Most methods assume the holder was built for the matching
 * role; on a holder built for another role they fail at the cast. Some roles keep state in a slot
 * between calls: the offload check caches a Boolean in secondary, the key builder stores the key
 * size in primary, and the drawable conversion records the first bitmap it meets. Paired calls
 * share one holder, such as createFileLock with releaseFileLock, and the byte readers with their
 * reused eight-byte buffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.media.AudioFormat
import android.media.AudioManager
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.animation.Animation
import android.widget.AbsSeekBar
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * One class serves many unrelated roles, chosen by the constructor used; the type code is the only
 * record of which role a given instance plays.
 */
class TypedHolder2 : ContentDescriptor, StyleProvider, Collectable, ExtractorSource, Applicable, EventGate, MessageHandler {
    /**
     * Role code fixed at construction; toString, cancel and invoke branch on it, and other methods
     * ignore it and trust the caller.
     */
    @JvmField
    val type: Int

    /**
     * First role-specific slot, for example a session registry, file channel, seek bar, byte input
     * or key size, depending on the type.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role-specific slot, for example a registry key, file lock, reusable read buffer,
     * cached flag or drawable bitmap, depending on the type.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Sets only the type and leaves both slots null, so the caller must fill primary and secondary
     * before any method that casts them.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(type: Int) {
        this.type = type
        // Type 13 gets two toggle states, type 19 a concurrent list and map, and every other code
        // gets an EGL no-context marker plus the context list that releaseDisplay later destroys
        // and clears.
        when (type) {
            13 -> {
                this.primary = ToggleState(true)
                this.secondary = ToggleState(true)
            }
            19 -> {
                this.primary = CopyOnWriteArrayList<Any>()
                this.secondary = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                this.primary = EGL14.EGL_NO_CONTEXT
                this.secondary = ArrayList<Any>()
            }
        }
    }

    /**
     * Pairs a pending task with an atomic state starting at 0; cancel reads that state to decide
     * whether to abort the task.
     */
    constructor(task: PendingTask) {
        this.type = 29
        this.primary = task
        this.secondary = AtomicState(0)
    }

    constructor(spec: SourceSpec, values: IntArray) {
        this.type = 27
        this.primary = SourceSpecs.normalize(spec)
        this.secondary = values
    }

    /**
     * The eight-byte buffer is shared by readBytesAsLong, readVarLong and readVarInt, so none of
     * them can read more than eight bytes in one call.
     */
    constructor(input: ByteInput) {
        this.type = 24
        this.primary = input
        this.secondary = ByteArray(8)
    }

    constructor(key: SessionKey, state: SessionState) {
        this.type = 20
        this.primary = key
        this.secondary = StateFactory.create(state)
    }

    constructor(source: ExtractorSource, decorator: ExtractorDecorator) {
        this.type = 21
        this.primary = source
        this.secondary = decorator
    }

    /**
     * Registers a listener that wraps this holder on the notifier at once, so change notifications
     * can reach this holder as soon as the constructor returns.
     */
    constructor(source: ChangeSource, notifier: ChangeNotifier) {
        this.type = 26
        this.primary = source
        this.secondary = notifier
        notifier.listener = ListenerHolder(14, this)
    }

    /**
     * Primary holds the call handler and secondary the channel; onMessage depends on that order
     * when it casts the slots.
     */
    constructor(channel: PlatformChannel, handler: ChannelCallHandler) {
        this.type = 25
        this.primary = handler
        this.secondary = channel
    }

    /**
     * Opens the localization channel with the default codec and makes a callback holder wrapping
     * this object its handler; secondary stays null in this role.
     */
    constructor(messenger: MessengerLink) {
        this.type = 23
        val callHandler = CallbackHolder(7, this)
        val channel = PlatformChannel(messenger, "flutter/localization", Codecs.defaultCodec, null)
        this.primary = channel
        channel.setHandler(callHandler)
    }

    /**
     * The string goes into secondary and the handle into primary; the options argument is not
     * stored.
     */
    constructor(s: String, handle: NamedHandle, options: HandleOptions) {
        this.type = 4
        this.secondary = s
        this.primary = handle
    }

    constructor(primary: Any?, secondary: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    constructor(bar: AbsSeekBar) {
        this.type = 1
        this.primary = bar
    }

    constructor(backing: Backing) {
        this.type = 6
        this.secondary = backing
    }

    /**
     * Keeps the application context rather than the given one, and stores null when context is
     * null.
     */
    constructor(context: Context?) {
        this.type = 11
        this.primary = context?.applicationContext
    }

    /**
     * Type 18 has two forms: an Animation in primary with secondary null, or, from the next
     * constructor, an Animator wrapped in a new AnimatorSet in secondary with primary null.
     */
    constructor(animation: Animation) {
        this.type = 18
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.type = 18
        this.primary = null
        this.secondary = AnimatorSet().also { it.play(animator) }
    }

    override fun version(): Int {
        return (this.primary as ContentDescriptor).version()
    }

    override fun apply(): ApplyResult {
        // Attaches the session found through findSession, if any, before asking the registry for
        // the result keyed by secondary; when no session exists the registry is queried without
        // attaching.
        val registry = this.primary as SessionRegistry
        val session = findSession()
        if (session != null) {
            registry.attach(session, false)
        }
        return registry.applyFor(this.secondary)
    }

    override fun source(): ContentSource {
        return (this.primary as ContentDescriptor).source()
    }

    /**
     * Returns true without calling anything when there is no session, no handler, or the handler
     * has already finished.
     */
    override fun dispatch(input: HandlerInput): Boolean {
        val session = findSession()
        val handler = session?.handler
        if (handler == null || handler.isFinished()) {
            return true
        }
        // The handler runs without recording state reads
        val snapshot = SnapshotScope.current()
        val observer = snapshot?.readObserver()
        // The previous snapshot and its read observer are kept so the finally block can restore
        // them even when the handler throws.
        val newSnapshot = SnapshotScope.enterNonObservable(snapshot)
        try {
            return handler.handle(input)
        } finally {
            SnapshotScope.restore(snapshot, newSnapshot, observer)
        }
    }

    override fun cancel() {
        // Type 22 cancels through the registry only while a session with a handler exists; every
        // other type is treated as the pending-task role with its atomic state.
        when (this.type) {
            22 -> {
                val session = findSession()
                if (session?.handler != null) {
                    (this.primary as SessionRegistry).cancelFor(this.secondary)
                }
            }
            else -> {
                // The task is aborted whenever this compare-and-set on the state reports failure.
                if (!(this.secondary as AtomicState).compareAndSet(1, 1)) {
                    (this.primary as PendingTask).abort()
                }
            }
        }
    }

    override fun label(): String {
        return (this.primary as ContentDescriptor).label()
    }

    override fun configure(config: ParserConfig) {
        (this.primary as ExtractorSource).configure(config)
    }

    override fun details(): ContentDetails {
        return (this.primary as ContentDescriptor).details()
    }

    override fun kind(): ContentKind {
        return (this.primary as ContentDescriptor).kind()
    }

    @Throws(IllegalAccessException::class)
    override fun createExtractors(): Array<StreamExtractor> {
        val extractors = (this.primary as ExtractorSource).createExtractors()
        // Each extractor from the source is wrapped with the same decorator held in secondary; an
        // empty source array gives an empty array.
        return Array(extractors.size) { WrappedExtractor(extractors[it], this.secondary as ExtractorDecorator) }
    }

    override fun createStyle(context: StyleContext, options: StyleOptions): StyleResult {
        // Wraps the provider's style together with the list in secondary into a type-15 holder;
        // defaultStyle wraps its result the same way.
        return MultiHolder(15, (this.primary as StyleProvider).createStyle(context, options), this.secondary as List<*>, false)
    }

    override fun onMessage(buffer: ByteBuffer, reply: MessageReply) {
        val channel = this.secondary as PlatformChannel
        val codec = channel.codec
        // Decoding sits outside the try, so a malformed buffer throws to the caller instead of
        // producing an error reply.
        val call = codec.decodeCall(buffer)
        try {
            (this.primary as ChannelCallHandler).onMethodCall(call, ChannelResult(this, reply, 0))
        } catch (e: RuntimeException) {
            // A runtime failure in the handler is logged under a tag built from the channel name
            // and sent back as an encoded error carrying the message and stack trace.
            Log.e("MethodChannel#${channel.name}", "Failed to handle method call", e)
            reply.reply(codec.encodeError(e.message, Log.getStackTraceString(e)))
        }
    }

    override suspend fun invoke(collector: ValueCollector): Any? {
        when (this.type) {
            // Type 16 wraps an upstream flow with a completion action that runs exactly once,
            // after upstream finishes either way.
            16 -> {
                // Collects upstream, then runs the completion action with the failure or with null
                val action = this.secondary as CompletionAction
                try {
                    val upstream = this.primary as UpstreamFlow
                    upstream.collectUpstream(collector)
                } catch (th: Throwable) {
                    // On failure the action sees a collector that fails, is invoked through a safe
                    // wrapper, and then the original throwable is rethrown unchanged.
                    val failing = FailingCollector(th)
                    CollectorActions.invokeSafely(failing, action, th)
                    throw th
                }
                // On success the action runs with null as its cause inside a collector scoped to
                // the current coroutine context, and that collector's intercepted state is
                // released even if the action throws.
                val scoped = ScopedCollector(collector, coroutineContext)
                try {
                    action.run(scoped, null)
                } finally {
                    scoped.releaseIntercepted()
                }
                return Unit
            }
            else -> {
                // Collects until the predicate stops it by throwing its own abort exception
                val holder = this.primary as MultiHolder
                val aborting = AbortingCollector(this.secondary as CollectPredicate, collector, 0)
                try {
                    holder.collectAll(aborting)
                } catch (e: AbortFlowException) {
                    // Only the abort thrown by this collector ends collection quietly; an abort
                    // owned by another collector, for example a nested one, is rethrown so that
                    // collector's own handler receives it.
                    if (e.owner !== aborting) {
                        throw e
                    }
                    // After a quiet abort the coroutine is still checked for cancellation, so a
                    // cancelled caller does not return normally.
                    Logger2.ensureActive(coroutineContext)
                }
                return Unit
            }
        }
    }

    @Throws(IllegalAccessException::class)
    override fun createExtractorsFor(uri: Uri, map: Map<*, *>): Array<StreamExtractor> {
        val extractors = (this.primary as ExtractorSource).createExtractorsFor(uri, map)
        return Array(extractors.size) { WrappedExtractor(extractors[it], this.secondary as ExtractorDecorator) }
    }

    override fun handleError(e: IllegalArgumentException): Boolean {
        return (this.primary as ContentDescriptor).handleError(e)
    }

    override fun defaultStyle(): StyleResult {
        return MultiHolder(15, (this.primary as StyleProvider).defaultStyle(), this.secondary as List<*>, false)
    }

    /**
     * Counts as settled when no session or no handler exists, otherwise it mirrors whether the
     * handler has finished.
     */
    override fun isSettled(): Boolean {
        val session = findSession()
        if (session != null) {
            val handler = session.handler
            if (handler != null) {
                return handler.isFinished()
            }
        }
        return true
    }

    override fun refresh() {
        (this.primary as ExtractorSource).refresh()
    }

    companion object {
        @JvmField
        var sharedInstance: SharedResource? = null

        @JvmField
        val PROGRESS_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
        )

        @JvmStatic
        fun createFileLock(context: Context): TypedHolder2? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val randomAccessFile = RandomAccessFile(file, "rw")
                fileChannel = randomAccessFile.channel
                // FileChannel.lock blocks until the exclusive lock on the whole file is granted,
                // so this call can wait on another process holding the same file.
                fileLock = fileChannel.lock()
                return TypedHolder2(fileChannel, fileLock, 10)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // Errors while cleaning up after a failed attempt are ignored
            if (fileLock != null) {
                try {
                    fileLock.release()
                } catch (e: IOException) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }

    fun buildKeyParams(): AesKeyParameters? {
        // Needs both slots set: primary from setKeySize and secondary as the variant; a missing
        // value is reported through Failures.fail and null is returned.
        val keySize = this.primary as Int?
        if (keySize != null) {
            if ((this.secondary as AesVariant?) != null) {
                return AesKeyParameters(keySize, this.secondary as AesVariant)
            }
            Failures.fail("Variant is not set")
            return null
        }
        Failures.fail("Key size is not set")
        return null
    }

    @Throws(GeneralSecurityException::class)
    fun convertToEnum(o: Any?): Enum<*>? {
        // Uses secondary as the map for this direction, while toProtoEnum uses primary for the
        // reverse, so one holder carries both mappings.
        val e = (this.secondary as Map<*, *>)[o] as Enum<*>?
        if (e != null) {
            return e
        }
        Failures.failFor(o, "Unable to convert object enum: ")
        return null
    }

    fun getOffloadSupport(format: androidx.media3.common.Format, attributes: AudioAttrs): OffloadSupport {
        val sampleRate = format.sampleRate
        // A sample rate of -1 means the format has none, and offload is never reported below SDK
        // 29.
        if (Build.VERSION.SDK_INT < 29 || sampleRate == -1) {
            return OffloadSupport.UNSUPPORTED
        }
        val context = this.primary as Context?
        val cached = this.secondary as Boolean?
        var gapless = false
        // The variable-rate answer is queried once and cached in secondary; with no context, false
        // is cached, so later calls never ask the audio manager.
        val variableRateSupported: Boolean = if (cached != null) {
            cached
        } else if (context != null) {
            val parameters = AudioManagers.of(context).getParameters("offloadVariableRateSupported")
            // Only the exact reply "offloadVariableRateSupported=1" counts as supported; null or
            // any other string gives false.
            val supported = parameters != null && parameters == "offloadVariableRateSupported=1"
            this.secondary = supported
            supported
        } else {
            this.secondary = false
            false
        }
        val mimeType = format.mimeType
        val encoding = MimeTypeUtil.encodingFor(mimeType, format.codecs)
        // An encoding of 0 means none was found for the mime type; an encoding newer than the
        // running SDK is rejected too.
        if (encoding == 0 || Build.VERSION.SDK_INT < AudioUtil.minSdkForEncoding(encoding)) {
            return OffloadSupport.UNSUPPORTED
        }
        var channelMask = format.channelMask
        // A channel mask of -1 means unset, so one is derived from the channel count; if that
        // gives 0, the format cannot be described and offload is refused.
        if (channelMask == -1) {
            channelMask = AudioUtil.channelMaskForCount(format.channelCount)
        }
        if (channelMask == 0) {
            return OffloadSupport.UNSUPPORTED
        }
        val audioFormat = try {
            // The builder rejects combinations it cannot represent with IllegalArgumentException,
            // which is treated as unsupported.
            AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build()
        } catch (e: IllegalArgumentException) {
            return OffloadSupport.UNSUPPORTED
        }
        if (Build.VERSION.SDK_INT >= 33) {
            val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, attributes.platformAttributes())
            // Bit 1 must be set for any support; gapless is reported only when both low bits are
            // set, so a result of 1 gives format support without gapless, and 3 gives both.
            if ((directPlaybackSupport and 1) == 0) {
                return OffloadSupport.UNSUPPORTED
            }
            val gaplessSupported = (directPlaybackSupport and 3) == 3
            val builder = OffloadSupportBuilder()
            builder.formatSupported = true
            builder.gaplessSupported = gaplessSupported
            builder.speedChangeSupported = variableRateSupported
            return builder.build()
        }
        if (Build.VERSION.SDK_INT >= 31) {
            val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.platformAttributes())
            // A result of 0 is refused; any nonzero result gives format support, and gapless
            // depends on the SDK check and a result of 2.
            if (playbackOffloadSupport == 0) {
                return OffloadSupport.UNSUPPORTED
            }
            val builder = OffloadSupportBuilder()
            if (Build.VERSION.SDK_INT > 32 && playbackOffloadSupport == 2) {
                gapless = true
            }
            builder.formatSupported = true
            builder.gaplessSupported = gapless
            builder.speedChangeSupported = variableRateSupported
            return builder.build()
        }
        // Before SDK 31 only a yes or no answer exists, so gapless is never reported on this path.
        if (AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.platformAttributes())) {
            val builder = OffloadSupportBuilder()
            builder.formatSupported = true
            builder.speedChangeSupported = variableRateSupported
            return builder.build()
        }
        return OffloadSupport.UNSUPPORTED
    }

    fun getFlowValue(): SessionState? {
        return (this.secondary as ValueHolder).getValue() as SessionState?
    }

    fun findSession(): Session? {
        // Two-step lookup: secondary maps to a session key through keyIndex, then that key maps to
        // the session through sessionIndex; a miss at either step gives null.
        val registry = this.primary as SessionRegistry
        val key = registry.keyIndex.get(this.secondary) as SessionKey?
        if (key != null) {
            return registry.sessionIndex.get(key) as Session?
        }
        return null
    }

    fun initSeekBarDrawables(set: AttributeSet?, defStyleAttr: Int) {
        val bar = this.primary as AbsSeekBar
        val attributes = StyledAttributes.obtain(bar.context, set, PROGRESS_ATTRS, defStyleAttr)
        // An animated indeterminate drawable is rebuilt frame by frame, each frame rounded with
        // clipping and given level 10000, keeping one-shot mode and every frame duration.
        var drawable = attributes.drawableAt(0)
        if (drawable != null) {
            if (drawable is AnimationDrawable) {
                val source = drawable
                val numberOfFrames = source.numberOfFrames
                val animation = AnimationDrawable()
                animation.isOneShot = source.isOneShot
                for (frame in 0 until numberOfFrames) {
                    val rounded = toRoundedDrawable(source.getFrame(frame), true)!!
                    rounded.level = 10000
                    animation.addFrame(rounded, source.getDuration(frame))
                }
                animation.level = 10000
                drawable = animation
            }
            bar.indeterminateDrawable = drawable
        }
        val progress = attributes.drawableAt(1)
        if (progress != null) {
            // The progress drawable is rounded without clipping at the top level; clipping is
            // applied only to the progress and secondary progress layers inside a layer drawable.
            bar.progressDrawable = toRoundedDrawable(progress, false)
        }
        // Recycled after both reads, so the attributes must not be used again after this line.
        attributes.recycle()
    }

    fun onAnalyticsEvent(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $bundle"
        // The message is logged only when verbose logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            // Missing params become an empty bundle, so an event without params goes to the
            // secondary receiver; an event without a name is dropped.
            val params = bundle.getBundle("params") ?: Bundle()
            // An origin of "clx" routes to the primary receiver and anything else to the secondary
            // receiver; a null receiver silently drops the event.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                this.primary as CrashlyticsOriginReceiver?
            } else {
                this.secondary as BreadcrumbReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    fun onFontLoaded(result: FontResult) {
        val executor = this.secondary as MainThreadExecutor
        val callback = this.primary as FontCallback
        val status = result.status
        // Status 0 posts the typeface to the callback; any other status posts a failure carrying
        // that status, and both go through the executor in secondary.
        if (status == 0) {
            executor.execute(TypefaceTask(callback, result.typeface, 3))
        } else {
            executor.execute(FailureTask(callback, status))
        }
    }

    override fun toString(): String {
        // Type 0 prints the descriptor's kind, version and label plus the byte array size; type 28
        // prints the two slots as "primary=secondary", for example "a=1"; every other type uses
        // the default form.
        if (this.type != 0) {
            return when (this.type) {
                28 -> "${this.primary}=${this.secondary}"
                else -> super.toString()
            }
        }
        val descriptor = this.primary as ContentDescriptor
        return String.format("%s[%s %d %s - %d bytes]", *arrayOf(
            TypedHolder2::class.java.simpleName,
            descriptor.kind(),
            descriptor.version(),
            descriptor.label(),
            Integer.valueOf((this.secondary as ByteArray).size)
        ))
    }

    @Throws(GeneralSecurityException::class)
    fun toProtoEnum(e: Enum<*>): Any? {
        // Uses primary as the map from enum to proto value; a missing entry is reported through
        // Failures.failFor and null is returned.
        val o = (this.primary as Map<*, *>)[e]
        if (o != null) {
            return o
        }
        Failures.failFor(e, "Unable to convert proto enum: ")
        return null
    }

    fun skipFully(length: Long) {
        var remaining = length
        while (remaining > 0) {
            // Splits long skips into int-sized chunks; for 3000000000 the input skips 2147483647
            // and then 852516353 bytes, and a length of zero or less skips nothing.
            val chunk = Math.min(remaining, 2147483647L).toInt()
            (this.primary as ByteInput).skipBytes(chunk)
            remaining -= chunk.toLong()
        }
    }

    /**
     * Reads length bytes as a big-endian unsigned value; length must not exceed 8, the buffer
     * size, and bytes 0x01 0x02 give 258.
     */
    fun readBytesAsLong(length: Int): Long {
        val input = this.primary as ByteInput
        val bs = this.secondary as ByteArray
        input.readFully(bs, 0, length)
        var value = 0L
        for (index in 0 until length) {
            value = (value shl 8) or (bs[index].toLong() and 255L)
        }
        return value
    }

    // Reads a variable-length value whose byte count is given by the first set bit of the
    // first byte; a value of all one bits is returned as -1
    fun readVarLong(): Long? {
        val input = this.primary as ByteInput
        val bs = this.secondary as ByteArray
        if (!input.tryReadFully(bs, 0, 1, true)) {
            return null
        }
        // The position of the first set bit gives the byte count: 0x81 means one byte, and 0x40
        // means two. A zero first byte never matches within eight bits, so the loop reaches length
        // 9 and null is returned.
        val first = bs[0].toInt() and 255
        var mask = 128
        var length = 1
        var found = 1
        while (true) {
            if (length > 8) {
                found = 0
                break
            } else if ((first and mask) != 0) {
                break
            } else {
                length++
                mask = mask shr 1
            }
        }
        if (found != 0) {
            // The marker bit is removed, so 0x40 followed by 0x05 gives 0 and then 5. A single
            // 0xFF keeps 127, which equals the mask minus one, so it is returned as -1.
            var value = (first and (mask - 1)).toLong()
            var allOnes = value == (mask - 1).toLong()
            if (length > 1) {
                input.readFully(bs, 1, length - 1)
                for (index in 1 until length) {
                    val next = bs[index].toInt() and 255
                    if (next != 255) {
                        allOnes = false
                    }
                    value = (value shl 8) or next.toLong()
                }
            }
            if (allOnes) {
                return -1L
            }
            return value
        }
        return null
    }

    // Reads an ID of one to four bytes, keeping the length marker bits of the first byte
    fun readVarInt(): Int? {
        val input = this.primary as ByteInput
        val bs = this.secondary as ByteArray
        if (!input.tryReadFully(bs, 0, 1, true)) {
            return null
        }
        // Unlike readVarLong, the marker bit is kept in the result; 0x42 followed by 0x86 gives
        // 0x4286, and a first byte with none of the top four bits set gives null.
        val first = bs[0].toInt() and 255
        val length: Int = if ((first and 128) != 0) {
            1
        } else if ((first and 64) != 0) {
            2
        } else {
            if ((first and 32) != 0) {
                3
            } else if ((first and 16) != 0) {
                4
            } else {
                return null
            }
        }
        var value = first
        if (length > 1) {
            input.readFully(bs, 1, length - 1)
            for (index in 1 until length) {
                value = (value shl 8) or (bs[index].toInt() and 255)
            }
        }
        return value
    }

    /**
     * Destroys every context collected in secondary against this display and empties the list
     * before releasing the thread and terminating the display, checking for EGL errors after each
     * of those two steps.
     */
    fun releaseDisplay(display: EGLDisplay) {
        val list = this.secondary as ArrayList<*>
        for (i in 0 until list.size) {
            EglHelper.destroyContext(list.get(i) as EGLContext, display)
        }
        list.clear()
        EGL14.eglReleaseThread()
        EglHelper.checkEglError("Error releasing thread")
        EGL14.eglTerminate(display)
        EglHelper.checkEglError("Error terminating display")
    }

    /**
     * Releases the lock before closing its channel; an IOException from either step is logged and
     * ignored, so after a failed release the channel may stay open.
     */
    fun releaseFileLock() {
        try {
            (this.secondary as FileLock).release()
            (this.primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        // Only 16 and 32 are accepted as byte sizes, and the value is stored in primary for
        // buildKeyParams to read.
        if (size == 16 || size == 32) {
            this.primary = Integer.valueOf(size)
            return
        }
        throw InvalidAlgorithmParameterException(
            String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size))
        )
    }

    fun toRoundedDrawable(drawable: Drawable?, clip: Boolean): Drawable? {
        // Layer drawables are rebuilt recursively, and only layers whose id is the progress or
        // secondary progress id are clipped; each layer's id, gravity, size and insets are then
        // copied to the new drawable.
        if (drawable is LayerDrawable) {
            val source = drawable
            val numberOfLayers = source.numberOfLayers
            val layers = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = source.getId(i)
                layers[i] = toRoundedDrawable(
                    source.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            val layerDrawable = LayerDrawable(layers)
            for (i in 0 until numberOfLayers) {
                layerDrawable.setId(i, source.getId(i))
                layerDrawable.setLayerGravity(i, source.getLayerGravity(i))
                layerDrawable.setLayerWidth(i, source.getLayerWidth(i))
                layerDrawable.setLayerHeight(i, source.getLayerHeight(i))
                layerDrawable.setLayerInsetLeft(i, source.getLayerInsetLeft(i))
                layerDrawable.setLayerInsetRight(i, source.getLayerInsetRight(i))
                layerDrawable.setLayerInsetTop(i, source.getLayerInsetTop(i))
                layerDrawable.setLayerInsetBottom(i, source.getLayerInsetBottom(i))
                layerDrawable.setLayerInsetStart(i, source.getLayerInsetStart(i))
                layerDrawable.setLayerInsetEnd(i, source.getLayerInsetEnd(i))
            }
            return layerDrawable
        } else if (drawable !is BitmapDrawable) {
            return drawable
        } else {
            val bitmap = drawable.bitmap
            // Only the first bitmap converted is recorded in secondary; later bitmaps are drawn
            // but not stored.
            if ((this.secondary as Bitmap?) == null) {
                this.secondary = bitmap
            }
            // All eight corner radii are 5, and the bitmap repeats horizontally and clamps
            // vertically; the original color filter is kept, and clipping wraps the shape in a
            // ClipDrawable when requested.
            val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f), null, null))
            shapeDrawable.paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            return if (clip) ClipDrawable(shapeDrawable, 3, 1) else shapeDrawable as Drawable
        }
    }
}
