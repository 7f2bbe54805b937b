/*
 * Packs many unrelated roles into one class: each constructor fixes a kind code and fills two
 * untyped slots, primary and secondary. Each method casts those slots to the types its matching
 * constructor stored, so a method works only on an instance built that way; otherwise it fails
 * with a ClassCastException. Kind 2 holds a SavedStateStore for the saved-state methods, and kind
 * 1 holds a NetworkMonitor and a hardware-bitmap policy for the two bitmap Options methods. Kind
 * 15 holds an AtomicReferenceArray whose metric slots are filled lazily by compare-and-set, and
 * kind 9 holds a Handler for posting video events.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.WindowInsetsAnimation
import androidx.core.graphics.Insets
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.Options
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import com.google.android.gms.measurement.api.AppMeasurementSdk
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Enumeration
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReferenceArray
import javax.servlet.ServletConfig
import javax.servlet.ServletContext

/**
 * Among the methods here, kind is read only by toString; the others rely on the caller having used
 * the matching constructor.
 */
class MultiRoleWrapper private constructor(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ux4, if5, ServerConfigProvider, SuspendAction, ServletContextProvider, Resolver, ServletConfig {

    companion object {
        /**
         * Builds the editing-state map: text is stored as given, even when null, and
         * MapHelpers.putIntPair adds the selection and composing ranges under their key names.
         */
        @JvmStatic
        fun createEditingState(
            selectionBase: Int,
            selectionExtent: Int,
            composingBase: Int,
            composingExtent: Int,
            text: String?
        ): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            map["text"] = text
            MapHelpers.putIntPair(selectionBase, map, "selectionBase", selectionExtent, "selectionExtent")
            MapHelpers.putIntPair(composingBase, map, "composingBase", composingExtent, "composingExtent")
            return map
        }

        @JvmStatic
        fun createErrorResult(request: ImageRequest, error: Throwable): ErrorResult {
            // When the request has no error drawable of its own, the one from the request defaults
            // is used.
            return ErrorResult(request.error ?: request.defaults.error, request, error)
        }

        // API 26 and 27 get a separate policy object
        private fun createHardwareBitmapPolicy(): Any? {
            // A device flagged in DeviceQuirks gets the disabled holder whatever its SDK level, so
            // the SDK check below is reached only on other devices.
            return if (DeviceQuirks.hardwareBitmapsBlocked) {
                FlagKindHolder(false, 2)
            } else {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt != 26 && sdkInt != 27) {
                    FlagKindHolder(true, 2)
                } else {
                    KindHolder(5)
                }
            }
        }
    }

    constructor(imageLoader: ImageLoader, monitor: NetworkMonitor) : this(1, monitor, createHardwareBitmapPolicy())
    /**
     * The handler is kept only when there is a listener; a null listener stores a null handler,
     * which turns the post methods into no-ops. A listener with a null handler throws
     * NullPointerException here.
     */
    constructor(handler: Handler?, listener: VideoRendererEventListener?) : this(
        9,
        if (listener != null) handler!! else null,
        listener
    )
    constructor(owner: ConfigQueueOwner, entry: ConfigEntry) : this(4, entry, owner)
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        10,
        Insets.toCompatInsets(bounds.lowerBound),
        Insets.toCompatInsets(bounds.upperBound)
    )
    /**
     * The listener adapter wraps this instance; afterwards primary is replaced with an empty
     * HashSet.
     */
    constructor(sdk: AppMeasurementSdk, sink: MeasurementEventSink) : this(13, null, sink) {
        sdk.registerOnMeasurementEventListener(MeasurementListenerAdapter(0, this))
        primary = HashSet<Any?>()
    }
    /**
     * The same entry fills both slots, so the ServletConfig methods read it from either slot.
     */
    constructor(entry: ServletEntry) : this(3, entry, entry)
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second)
    constructor(store: SavedStateStore) : this(2, store, null)
    /**
     * Objects.requireNonNull makes a null registry fail here rather than later in removeEntry.
     */
    constructor(registry: TaskListenerRegistry, source: TaskCompleter) : this(11, source, Objects.requireNonNull(registry))
    /**
     * All size slots start as null and are filled on first use by the getOrCreateMetric methods.
     */
    constructor(delegate: MultiRoleDelegate, size: Int) : this(15, AtomicReferenceArray<Any?>(size), delegate)
    constructor() : this(6, null, null)
    /**
     * The channel is stored in primary before its handler is attached, and the handler wraps this
     * instance.
     */
    constructor(messenger: BinaryMessenger) : this(7, null, null) {
        val handler = MultiRoleDelegate(8, this)
        val channel = BridgeChannel(messenger, "flutter/textinput", Codecs.JSON, null)
        primary = channel
        channel.setMethodCallHandler(handler)
    }

    /**
     * The parcel fields are written in a fixed order: callback binder, the name from primary, the
     * int 0, the string array from secondary, then a null byte array. The receiving side reads
     * them in the same order, so reordering or inserting fields breaks the transaction.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val source = taskSource as TaskCompleter
        val phenotypeClient = client as PhenotypeClient
        val callback = PhenotypeCallbackStub(source)
        val proxy = (phenotypeClient.serviceProxy() as PhenotypeServiceProxy)
        val values = secondary as Array<String>
        val name = primary as String
        val parcel = proxy.obtainRequestParcel()
        parcel.writeStrongBinder(callback)
        parcel.writeString(name)
        parcel.writeInt(0)
        parcel.writeStringArray(values)
        parcel.writeByteArray(null)
        proxy.transactOneway(parcel, 1)
    }

    @Throws(IOException::class)
    override fun writeBytes(source: InputStream, length: Int) {
        val offset = secondary as IntArray
        try {
            var total = 0
            while (total < length) {
                val count = source.read(primary as ByteArray, offset[0] + total, length - total)
                if (count < 0) break
                total += count
            }
            offset[0] += total
        } finally {
            source.close()
        }
    }

    /**
     * Each key can be consumed once, because it is removed after it is read, and the whole
     * restored bundle is dropped when its last key goes. Before restoration, the method reports
     * through Errors.illegalState and returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val store = primary as SavedStateStore
        if (store.restored) {
            val state = store.restoredState
            if (state == null) return null
            val bundle = if (state.containsKey(key)) state.getBundle(key) else null
            state.remove(key)
            if (state.isEmpty()) {
                store.restoredState = null
            }
            return bundle
        } else {
            Errors.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
            return null
        }
    }

    fun postOnHandler(stats: DecoderCounters) {
        // Taking the lock only serves as a memory barrier
        synchronized(stats) {}
        val handler = primary as Handler?
        handler?.post(DispatchRunnable(this, stats, null, 14))
    }

    /**
     * The scan runs under the store lock and stops at the first entry whose key matches and whose
     * value is non-null; a missing key gives null.
     */
    fun findSavedStateProvider(key: String): BundleProvider? {
        val store = primary as SavedStateStore
        synchronized(store.lock) {
            val iterator = (store.providers as LinkedHashMap<String, BundleProvider?>).entries.iterator()
            var found: BundleProvider? = null
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val entryKey = entry.key
                val value = entry.value
                if (entryKey == key) {
                    found = value
                }
                if (found != null) break
            }
            return found
        }
    }

    fun buildBitmapOptions(request: ImageRequest, size: Size): Options {
        val requestedConfig = request.bitmapConfig
        val hardware = Bitmap.Config.HARDWARE
        val resolvedConfig: Bitmap.Config
        // A HARDWARE request becomes ARGB_8888 when the request disallows hardware or the policy
        // in secondary rejects this size. Any other config passes through unchanged.
        if (requestedConfig == hardware &&
            (requestedConfig == hardware && !request.allowHardware ||
                !(secondary as HardwareBitmapPolicy).allowsHardwareFor(size))
        ) {
            resolvedConfig = Bitmap.Config.ARGB_8888
        } else {
            resolvedConfig = requestedConfig
        }
        val width = size.width
        val undefined = Dimension.Undefined
        // The request's scale applies only when both dimensions are defined; if either is
        // Undefined, FIT is used.
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) {
            request.scale
        } else {
            Scale.FIT
        }
        // RGB565 is never allowed together with an ALPHA_8 config.
        val allowRgb565 = request.allowRgb565 && resolvedConfig != Bitmap.Config.ALPHA_8
        // The colour space and disk cache key are left null, and premultiplied alpha is always
        // true.
        return Options(
            request.context, resolvedConfig, null, size, scale, ImageRequests.allowInexactSize(request),
            allowRgb565, true, null, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    override fun getInitParameter(name: String): String? {
        return (primary as ServletEntry).initParameter(name)
    }

    override fun getInitParameterNames(): Enumeration<String> {
        return Collections.enumeration((primary as ServletEntry).initParams.keys)
    }

    override fun getServletContext(): ServletContext {
        return (primary as ServletEntry).owner.servletContext
    }

    override fun getServletName(): String {
        return (secondary as ServletEntry).servletName
    }

    /**
     * Duplicate keys throw instead of replacing a provider; the LinkedHashMap keeps registration
     * order for findSavedStateProvider.
     */
    fun registerSavedStateProvider(key: String, provider: BundleProvider) {
        val store = primary as SavedStateStore
        synchronized(store.lock) {
            val providers = store.providers as LinkedHashMap<String, BundleProvider>
            if (providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            providers[key] = provider
        }
    }

    /**
     * The timestamp is taken at posting time, so the runnable receives when the notice was queued,
     * not when it runs.
     */
    fun postDelayedNotice(output: Any?) {
        val handler = primary as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(TimedDispatchRunnable(this, output, elapsedRealtime))
        }
    }

    /**
     * Removes the listener entry keyed by the TaskCompleter held in primary.
     */
    override fun removeEntry(outcome: PendingTask) {
        ((secondary as TaskListenerRegistry).listeners as MutableMap<Any?, Any?>).remove(primary as TaskCompleter)
    }

    /**
     * Every value passes through the ValueTransform in secondary before it reaches the caller's
     * collector.
     */
    override suspend fun execute(collector: ValueCollector) {
        val wrapped = TransformingCollector(collector, secondary as ValueTransform, 1)
        (primary as SuspendAction).execute(wrapped)
    }

    /**
     * Requires that state can still be saved. It creates the RecreationProvider once and reuses
     * it. It checks through reflection that RecreatedComponent has a no-argument constructor,
     * throwing IllegalArgumentException otherwise, before recording the class name.
     */
    fun enableAutoRecreation() {
        val store = primary as SavedStateStore
        if (!store.allowingSavingState) {
            Errors.illegalState("Can not perform this action after onSaveInstanceState")
            return
        }
        if (secondary == null) {
            secondary = RecreationProvider(this)
        }
        try {
            RecreatedComponent::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + RecreatedComponent::class.java.simpleName + " must have default constructor in order to be automatically recreated", e
            )
        }
        val provider = secondary as RecreationProvider
        val name = RecreatedComponent::class.java.name
        provider.classNames.add(name)
    }

    /**
     * Returns the same Options instance when nothing changes. For example, a HARDWARE config on a
     * device whose policy forbids hardware, or any network read while offline, produces a copy
     * with ARGB_8888 or a DISABLED network policy.
     */
    fun adjustBitmapConfig(options: Options): Options {
        var config = options.config
        var networkPolicy = options.networkCachePolicy
        var changed = false

        if (config == Bitmap.Config.HARDWARE) {
            if (!(secondary as HardwareBitmapPolicy).allowsHardware()) {
                config = Bitmap.Config.ARGB_8888
                changed = true
            }
        }

        val policy = options.networkCachePolicy
        if (policy.readEnabled) {
            val monitor = primary as NetworkMonitor
            val online: Boolean
            // Registration and the online read happen under the monitor's lock, so the value read
            // reflects a registered monitor.
            synchronized(monitor) {
                monitor.ensureRegistered()
                online = monitor.online
            }
            if (!online) {
                networkPolicy = CachePolicy.DISABLED
                changed = true
            }
        }

        if (changed) {
            return Options(
                options.context, config, options.colorSpace, options.size, options.scale,
                options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha,
                options.diskCacheKey, options.headers, options.tags, options.parameters,
                options.memoryCachePolicy, options.diskCachePolicy, networkPolicy
            )
        }
        return options
    }

    /**
     * Removes this entry's config generation from the owner's queue, and logs an error under
     * SettingsChannel when entries remain afterward.
     */
    override fun onQueueEmptied(message: Any?) {
        val queue = (secondary as ConfigQueueOwner).queue as ConcurrentLinkedQueue<Any?>
        val entry = primary as ConfigEntry
        queue.remove(entry)
        if (!queue.isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + entry.generation)
        }
    }

    /**
     * Like the other post methods, this does nothing when the handler is null.
     */
    fun postResult(frameSize: VideoSize) {
        val handler = primary as Handler?
        handler?.post(DispatchRunnable(this, frameSize, null, 13))
    }

    /**
     * Get-or-create without locks. When the slot is empty, a candidate is built and compareAndSet
     * installs it. If another thread wins, the loop exits and returns that thread's entry, and the
     * candidate is discarded. For example, two threads racing on index 3 both end up with the same
     * entry. The two methods below follow the same pattern.
     */
    fun getOrCreateMetricBoolean(index: Int, name: String, defaultValue: Boolean): MetricEntry {
        val array = primary as AtomicReferenceArray<MetricEntry>
        val existing = array[index]
        val entry = if (existing == null) {
            val created = (secondary as MultiRoleDelegate).createBooleanMetric(name, defaultValue)
            do {
                if (array.compareAndSet(index, null, created)) {
                    return created
                }
            } while (array[index] == null)
            array[index]!!
        } else {
            existing
        }
        return entry
    }

    fun getOrCreateMetricLong(defaultValue: Long, name: String, index: Int): MetricEntry {
        val array = primary as AtomicReferenceArray<MetricEntry>
        val existing = array[index]
        val entry = if (existing == null) {
            val source = (secondary as MultiRoleDelegate).primary as MetricSource
            val created = LongMetric(name, source, defaultValue)
            do {
                if (array.compareAndSet(index, null, created)) {
                    return created
                }
            } while (array[index] == null)
            array[index]!!
        } else {
            existing
        }
        return entry
    }

    /**
     * Binds the value under the key held in secondary and returns the same builder, so calls can
     * be chained.
     */
    override fun resolve(value: Value): LoadControlBuilder {
        val target = primary as LoadControlBuilder
        target.bind(secondary as String, value)
        return target
    }

    fun getOrCreateMetricString(name: String, index: Int, defaultValue: String): MetricEntry {
        val array = primary as AtomicReferenceArray<MetricEntry>
        val existing = array[index]
        val entry = if (existing == null) {
            val source = (secondary as MultiRoleDelegate).primary as MetricSource
            val created = StringMetric(name, source, defaultValue)
            do {
                if (array.compareAndSet(index, null, created)) {
                    return created
                }
            } while (array[index] == null)
            array[index]!!
        } else {
            existing
        }
        return entry
    }

    /**
     * Only kind 10, built from insets bounds, prints its lower and upper insets; every other kind
     * uses the default text.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
            else -> super.toString()
        }
    }
}
