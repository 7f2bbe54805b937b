package unnamed

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.media3.common.ParserException
import androidx.media3.database.DatabaseIOException
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser.DeltaUpdateException

import com.renvorio.capyplayer.MainActivity
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery

import io.github.dradavo.ass.media.AssHandler

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
class MultiHolder : SubtitleParserFactory, Estimator, KeyedPolicy, UriStreamParser, ValueFlow, ResultCallback,
    ByteSource, ResultTransform, StackTraceTrimmer, SectionSource {
    @JvmField
    var second: Any? = null
    @JvmField
    var first: Any? = null
    @JvmField
    val kind: Int
    /**
     * kind fixes what first and second hold, and only the methods for that kind may be called. For
     * example, 19 is a map for getSnapshot, 14 is the streams for serializeEntry, 10 is the intent
     * for build and 23 is the lock for lockAndGet.
     */
    constructor(initial: Int) {
        kind = initial
        when (kind) {
            19 -> first = hashMapOf<Any?, Any?>()
            14 -> {
                first = ByteArrayOutputStream(512)
                // The data stream writes into the byte stream held in first, so serializeEntry can
                // reset first and read back what second wrote.
                second = DataOutputStream(first as ByteArrayOutputStream)
            }
            10 -> first = android.content.Intent("android.intent.action.VIEW")
            7 -> {
                first = lazy { PrimaryEstimator() }
                second = lazy { SecondaryEstimator() }
            }
            23 -> {
                first = ReentrantLock()
                second = LockedAccess(this)
            }
            else -> first = ByteBuffer.allocateDirect(500)
        }
    }
    constructor(initial: Int, second: Boolean) {
        kind = initial
    }

    constructor(initial: Int, first: Any?, second: Any?, third: Boolean) {
        kind = initial
        this.first = first
        this.second = second
    }
    /**
     * Argument order is crossed: second goes to first, initial to second, and the Int is kind.
     */
    constructor(initial: Any?, second: Any?, first: Int) {
        kind = first
        this.first = second
        this.second = initial
    }
    constructor(initial: FragmentRegistry) {
        kind = 18
        first = initial
        val iter = CopyOnWriteArrayList<Any?>()
        second = iter
    }
    constructor(initial: Array<StackTraceTrimmer>) {
        kind = 25
        first = initial
        second = FallbackTrimmer(7)
    }
    constructor(view: View?) {
        kind = 0
        first = view
        // Initialization is not synchronized; the manager comes from the view's context on first
        // use.
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(initial: AssHandler) {
        kind = 5
        first = initial
        second = ParserFactoryImpl(19)
    }
    constructor(first1: Int, injectProvider: Any?) {
        kind = first1
        second = injectProvider
    }
    constructor(
        database: CacheDatabase,
    ) {
        kind = 1
        first = database
    }
    constructor(p: Context) {
        kind = 24
        second = null
        first = p
    }
    constructor(context: Any?) {
        kind = 28
        second = context
        first = ArrayList<Any?>()
    }

    constructor(extractor: KeyExtractor) {
        kind = 22
        first = extractor
        second = CountMap()
    }
    constructor(source: StreamSource) {
        kind = 11
        second = FactoryHolder()
        (second as FactoryHolder).factory = ParserFactoryImpl(19)
        first = source
    }
    constructor(injectProvider: SourceGroup, indices: IntArray) {
        kind = 27
        first = Snapshots.copy(injectProvider)
        second = indices
    }

    override fun hasContent(): Boolean {
        return (first as SectionSource).hasContent()
    }
    companion object {
        /**
         * Order matters: loadMetadataMap reads these by position.
         */
        @JvmField
        val COLUMNS = arrayOf("name", "length", "last_touch_timestamp")

        /**
         * Each name becomes a quoted JSON string. Characters below 0x80 use REPLACEMENT_CHARS,
         * U+2028 and U+2029 are escaped so the text stays valid inside JavaScript source, and all
         * other characters pass through.
         */
        @JvmStatic
        fun ofNames(vararg names: String): MultiHolder? {
            try {
                val parts = arrayOfNulls<ByteSequence>(names.size)
                val buffer = ByteStore()
                for (partRow in names.indices) {
                    val name = names[partRow]
                    val replacements = JsonTextWriter.REPLACEMENT_CHARS
                    // Write the name as a quoted, escaped JSON string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (j in 0 until length) {
                        val c = name[j]
                        var replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Copies the unescaped run from last up to j before writing the escape.
                        if (last < j) {
                            buffer.writeRange(last, j, name)
                        }
                        buffer.writeString(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.writeRange(last, length, name)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    parts[partRow] = buffer.readBytes(buffer.size)
                }
                // Kind 20 keeps the names alongside their encoded forms, in the same order.
                return MultiHolder(20, names.clone(), SelectOptions.of(*parts), false)
            } catch (e: IOException) {
                ErrorUtil.rethrow(e)
                return null
            }
        }
    }
    override fun cueReplacementBehavior(n: MediaFormat): Int {
        return (second as ParserFactoryImpl).cueReplacementBehavior(n)
    }

    /**
     * Adds "key=value", where second is the key: addPair(5, "id") adds "id=5".
     */
    fun addPair(first: Any?, second: String) {
        val length = second.length
        val text = first.toString()
        val length1 = text.length
        val entry = StringBuilder(length + 1 + length1).append(second).append("=").append(text).toString()
        (this.first as ArrayList<String>).add(entry)
    }

    /**
     * Applies the edit commands to the buffer and stores the resulting value.
     *
     * @param editCommands The commands to be applied.
     */
    fun applyEditCommands(editCommands: List<*>): TextValue {
        // Holds the command being applied, so the error message can point at the one that threw.
        var failedCommand: EditCommand? = null
        try {
            for (i in editCommands.indices) {
                failedCommand = editCommands[i] as EditCommand
                // Commands apply in list order with no rollback, so a failure leaves the buffer
                // with the earlier commands already applied.
                failedCommand.applyTo(second as EditBuffer)
            }
        } catch (ex: Exception) {
            // Try to provide as much useful information as possible.
            val message = StringBuilder()
            val buffer = second as EditBuffer
            val length = (buffer.text as GapText).length()
            val composition = buffer.composition()
            val selection = TextSpan.describe(TextSpans.of(buffer.selectionStart, buffer.selectionEnd))
            message.append(
                "Error while applying EditCommand batch to buffer" + " (length=$length," + " composition=$composition, selection=$selection):",
            )
            message.append('\n')
            ListOps.joinTo(editCommands, message, ValueHandler(failedCommand, this), 60)
            throw RuntimeException(message.toString(), ex)
        }

        val oldValue = first as TextValue
        val buffer = second as EditBuffer
        val newValue = TextContent((buffer.text as GapText).toString())

        val selection = TextSpans.of(buffer.selectionStart, buffer.selectionEnd)
        // When the old selection was reversed (start after end), the new one is built as max..min
        // so it stays reversed; otherwise the buffer's order is kept.
        val newSelection = TextSpan(selection)
            .takeUnless { TextSpan.isReversed(oldValue.selection) }?.packed
            ?: TextSpans.of(TextSpan.max(selection), TextSpan.min(selection))

        val newComposition = buffer.composition()

        return TextValue(newValue, newSelection, newComposition).also {
            // The result becomes the stored value that the next batch starts from.
            first = it
        }
    }

    fun build(): TaggedValue {
        val intent = first as Intent
        // The session extra must be present, so a null binder is stored when none was given.
        val hasExtra = intent.hasExtra("android.support.customtabs.extra.SESSION")
        if (!hasExtra) {
            val bundle1 = Bundle()
            bundle1.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle1)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val adjustedDefault = LocaleList.getAdjustedDefault()
        // An empty locale list gives no language and so no header.
        val language: String? = if (adjustedDefault.size() > 0) {
            adjustedDefault.get(0).toLanguageTag()
        } else {
            null
        }
        if (!TextUtils.isEmpty(language)) {
            val headers: Bundle = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers")!!
            } else {
                Bundle()
            }
            // An Accept-Language header the caller already set is kept.
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", language)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        val sdk = Build.VERSION.SDK_INT
        // On API 34 and up the options are created once in second and reused.
        if (sdk >= 34) {
            var options = second as ActivityOptions?
            if (options == null) {
                options = ActivityOptions.makeBasic()
                second = options
            }
            ActivityOptionsApi34.configure(options)
        }
        // Here second is already set by the API 34 branch.
        if (sdk >= 36) {
            if ((second as ActivityOptions?) == null) {
                second = ActivityOptions.makeBasic()
            }
            val allowInteraction = !intent.getBooleanExtra(
                "androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION",
                false,
            )
            ActivityOptionsApi36.setBackgroundInteraction(second as ActivityOptions, allowInteraction)
        }
        // Below API 34 this is null unless the options were given at construction, so no bundle is
        // passed.
        val launchOptions = second as ActivityOptions?
        return TaggedValue(10, intent, launchOptions?.toBundle(), false)
    }

    /**
     * The parent's dispatcher is told first, always with true. Only the first registered entry is
     * examined: a null entry throws, and any other goes to LifecycleSupport.unsupported().
     */
    fun dispatchPreCreated(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchPreCreated(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchPreAttached(fragment: UiFragment, onlyRecursive: Boolean) {
        val registry = first as FragmentRegistry
        val activity: MainActivity? = registry.host.activity
        val parent = registry.parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchPreAttached(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchCreated(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchCreated(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchActivityCreated(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchActivityCreated(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchStarted(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchStarted(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchResumed(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchResumed(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchAttached(fragment: UiFragment, onlyRecursive: Boolean) {
        val registry = first as FragmentRegistry
        val activity: MainActivity? = registry.host.activity
        val parent = registry.parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchAttached(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchPaused(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchPaused(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchStopped(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchStopped(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchSaveInstanceState(fragment: UiFragment, outState: Bundle?, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchSaveInstanceState(fragment, outState, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchViewDestroyed(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchViewDestroyed(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchDestroyed(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchDestroyed(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchViewCreated(fragment: UiFragment, view: View, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchViewCreated(fragment, view, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    fun dispatchDetached(fragment: UiFragment, onlyRecursive: Boolean) {
        val parent = (first as FragmentRegistry).parent
        if (parent != null) {
            parent.manager().lifecycleDispatcher.dispatchDetached(fragment, true)
        }
        val iterator = (second as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            LifecycleSupport.unsupported()
        }
    }

    /**
     * Layout: scheme bytes, 0, value bytes, 0, duration and id as 8-byte big-endian longs, then
     * data. writeBytes keeps only the low 8 bits of each char. Example: scheme "ab", value "c" and
     * 3 data bytes give 2+1+1+1+8+8+3 = 24 bytes.
     */
    fun serializeEntry(
        entry: EventEntry,
    ): ByteArray? {
        (second as DataOutputStream).run {
            (first as ByteArrayOutputStream).reset()
            return try {
                writeBytes(entry.scheme)
                writeByte(0)

                writeBytes(entry.value)
                writeByte(0)

                writeLong(entry.duration)
                writeLong(entry.id)
                write(entry.data)
                flush()
                (first as ByteArrayOutputStream).toByteArray()
            } catch (e: IOException) {
                Checks.failWith(e)
                null
            }
        }
    }

    override fun supportsFormat(n: MediaFormat): Boolean {
        return (second as ParserFactoryImpl).supportsFormat(n)
    }

    override fun estimate(
        bitmap: EstimateTarget,
        id: Long,
        userId: EstimateSpec,
        data: EstimateRequest,
    ): Float {
        // Mode 0 uses the primary estimator and every other mode the secondary.
        return when (data.mode) {
            0 -> (first as Lazy<PrimaryEstimator>).value.estimate(bitmap, id, userId, data)
            else -> (second as Lazy<SecondaryEstimator>).value.estimate(bitmap, id, userId, data)
        }
    }

    override fun reset(
        key: EstimateTarget,
    ) {
        (first as Lazy<PrimaryEstimator>).value.reset(key)
        (second as Lazy<SecondaryEstimator>).value.reset(key)
    }

    /**
     * The name-to-class map is built once and cached in second. An empty map is cached too when
     * metadata cannot be read, so lookups are not retried.
     */
    fun getBackend(name: String?): CctBackendFactory? {
        var backends = second as Map<String?, String?>?
        if (backends == null) {
            // Read the list of supported backends from the service metadata.
            var metadata: BaseBundle?
            val appCtx = (first as Context)
            try {
                val pm = appCtx.packageManager
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val sis: ServiceInfo? =
                        pm.getServiceInfo(
                            ComponentName(appCtx, TransportBackendDiscovery::class.java),
                            PackageManager.GET_META_DATA,
                        )
                    metadata = if (sis != null) sis.metaData
                    else {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info.",
                        )
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends.",
                )
                backends = Collections.emptyMap()
            } else {
                val found: MutableMap<String?, String?> = hashMapOf()
                for (key in metadata.keySet()) {
                    val value: Any? = metadata.get(key)
                    if (value is String) {
                        // A key "backend:com.x.Factory" with value "cct, foo" maps both "cct" and
                        // "foo" to com.x.Factory; 8 is the length of "backend:". Blank names are
                        // skipped, and a name listed under two keys keeps whichever key came last.
                        if (key.startsWith("backend:")) {
                            val backendClass: String = key.substring(8)
                            val supportedBackends = value.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (backend in supportedBackends) {
                                val trimmed = backend.trim()
                                if (!trimmed.isEmpty()) {
                                    found[trimmed] = backendClass
                                }
                            }
                        }
                    }
                }
                backends = found
            }
            second = backends
        }
        val className = backends?.get(name) ?: return null
        try {
            // The class needs a no-argument constructor; the listed reflection failures are logged
            // and give null.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }


    override fun clear() {
        (first as Lazy<PrimaryEstimator>).value.clear()
        (second as Lazy<SecondaryEstimator>).value.clear()
    }


    override fun onSuccess(result: Any?) {

        val promptInfo = result as BiometricPrompt.AuthenticationResult
        val completion = first as ResultCallback

        try {
            // Now we can get the permitted cipher
            val authenticatedCipher = promptInfo.cryptoObject!!.cipher
            val cos = second as CipherSession
            cos.storageCipher = cos.cipherFactory.create(cos.config, authenticatedCipher)
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded")
        } catch (e: Exception) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e)
            completion.onError(e)
            return
        }

        completion.onSuccess(null)
    }

    override fun transform(p: Any?): PendingTask {
        val settings = p as AppSettings?
        val task = second as CrashReportTask
        val controller = task.controller
        // With no settings nothing is sent and a completed null result is returned.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return PendingTasks.forResult(null)
        }
        val pending = controller.submitPending()
        val sender = controller.reportSender
        val executor = controller.workers.executor as TaskExecutor
        // Completes when both the pending submission and the send finish; the session id in first
        // is passed only when includeSession is set.
        return PendingTasks.whenAll(
            Arrays.asList<TaskLike>(
                pending,
                sender.sendReports(if (task.includeSession) first as String? else null, executor),
            ),
        )
    }



    override fun onError(log: Exception) {
        (first as ResultCallback).onError(log)
    }


    /**
     * The upstream is collected through a wrapper that is released even on failure or
     * cancellation. The second flow then gets the caller's collector directly, and only if the
     * first finished without throwing.
     */
    override suspend fun collect(dispatcherInfo: ValueCollector) {
        val safeCollector = SafeValueCollector(dispatcherInfo, coroutineContext)
        try {
            (first as UpstreamFlow).collect(safeCollector)
        } finally {
            safeCollector.release()
        }
        (second as ValueFlow).collect(dispatcherInfo)
    }



    /**
     * 获取内部存储的数据快照
     *
     * @return 数据的只读快照，如果第一次调用则会生成并缓存
     */
    @Synchronized
    fun getSnapshot(): Map<*, *> {
        // Built once from a copy of the map, so later changes to first do not show in the
        // snapshot. The lock stops two first calls from building two snapshots.
        var map = second as Map<*, *>?
        if (map == null) {
            map = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as HashMap<*, *>))
            second = map
        }
        return map
    }

    fun lockAndGet(): LockedAccess {
        (first as ReentrantLock).lock()
        return second as LockedAccess
    }

    override fun toString(): String {
        return when (kind) {
            26 -> {
                "Pair{${first as String?} ${second as String?}}"
            }
            8 -> {
                (second as Comparable<*>).toString()
            }
            // Prints the simple class name of second with the pairs, e.g. "Foo{id=5, name=x}";
            // second must be non-null.
            28 -> {
                val result = StringBuilder(100)
                result.append(second!!.javaClass.simpleName)
                result.append('{')
                val stringList = first as ArrayList<*>
                val size = stringList.size
                for (i in 0 until size) {
                    val string = stringList[i] as String?
                    result.append(string)
                    if (i < size - 1) {
                        result.append(", ")
                    }
                }
                return result.append('}').toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // AES-SIV keys are two equal AES keys, so 32, 48 and 64 bytes are the only sizes.
        when (keySize) {
            32, 48, 64 -> {}
            else -> throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    keySize,
                ),
            )
        }
        first = keySize
    }
    fun buildParams(): SivParameters? {
        val keySize = first as Int?
        if (keySize == null) {
            Checks.fail("Key size is not set")
            return null
        }
        // Both the size and the variant must be set before parameters can be built.
        if (second == null) {
            Checks.fail("Variant is not set")
            return null
        }
        return SivParameters(keySize, second as SivVariant)
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            26 -> return other is MultiHolder && other.kind == 26 && first == other.first && second == other.second
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return when (this.kind) {
            26 -> {
                // The two strings' hashes are XORed, null counting as 0, so swapping first and
                // second gives the same hash.
                val firstText = first as String?
                val hash = firstText?.hashCode() ?: 0
                val secondText = second as String?
                hash xor (secondText?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }
    }


    @Throws(ParserException::class, DeltaUpdateException::class)
    override fun parse(uri: Uri, input: SourceStream): Any {
        val content = (first as UriStreamParser).parse(uri, input) as FilterableContent
        val list = second as List<*>?
        if (list != null && !list.isEmpty()) {
            return content.copy(list) as FilterableContent
        }
        return content
    }

    override fun areEquivalent(
        p: Any?,
        cookie: Any?,
    ): Boolean {
        val extractor = first as KeyExtractor
        // Two items are equivalent when their extracted keys are equal.
        return extractor.keyOf(p) == extractor.keyOf(cookie)
    }

    fun setValue(thisRef: Any, property: PropertyRef, value: Comparable<*>) {
        val oldValue = second as Comparable<*>?
        second = value
        // The handler runs only when the value changes, and it runs after the new value is stored.
        if (oldValue != value) {
            (first as ValueHandler).handle(value)
        }
    }

    fun updateFromList(list: ArrayList<*>) {
        for (i in 0 until list.size) {
            if ((list[i] as ConfigEntry).type == 1) {
                val entry = list[i] as ConfigEntry
                var parsed: ParsedConfig? = null
                try {
                    parsed = ParsedConfig(entry)
                } catch (e: ConfigParseException) {
                    // An entry that cannot be parsed leaves no value.
                }
                // Only type 1 entries count, and the last one wins. A later entry that fails to
                // parse sets the value back to null, even if an earlier one parsed.
                second = parsed
            }
        }
    }

    override fun create(format: MediaFormat): SubtitleParser {
        val handler = first as AssHandler

        if (format.sampleMimeType == "text/x-ssa") {
            // A null container type counts as not Matroska.
            val isMatroska: Boolean = format.containerMimeType?.contentEquals("video/x-matroska")
                ?: (format.containerMimeType != null && "video/x-matroska" == format.containerMimeType)

            val track = handler.createTrack(format)
            return if (isMatroska) {

                if (handler.renderType != RenderType.CUES) {
                    EmptySubtitleParser()
                } else {
                    CuesSubtitleParser(handler, track)
                }

            } else {
                // Requires createTrack to return a track for non-Matroska input.
                AssSubtitleParser(handler, track!!, false)
            }
        }
        // Every format other than SSA goes to the default factory.
        return (second as ParserFactoryImpl).create(format)
    }
    /**
     * Touching both values creates both estimators.
     */
    override fun resize(positionUs: Int, presentationTimeUs: Int) {
        (first as Lazy<*>).value
        (second as Lazy<*>).value
    }

    /**
     * Walks the linked entries in order and keeps at most seven items per extracted key; the
     * eighth and later items with that key are removed. Counts are cleared first, so each call
     * starts from zero.
     */
    override fun prune(collection: KeyedCollection) {
        val counts = (this.second as CountMap).apply {
            clear()
        }
        val store = collection.store as LinkedStore
        val keys = store.keys
        val links = store.links
        var index = store.head
        // Walk the linked entries and drop every item whose key was already seen seven times.
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word, e.g. a link of (5L shl 31)
            // gives 5. It is read before any removal so the walk can continue past a removed item;
            // Int.MAX_VALUE ends the list.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val item = keys[index]
            val key = (this.first as KeyExtractor).keyOf(item)
            val slot = counts.indexOf(key)
            var count = if (slot >= 0) counts.values[slot] else 0
            if (count == 7) {
                collection.remove(item)
            } else {
                count++
                counts.put(count, key)
            }
            index = next
        }
    }

    override fun items(id: Int?): List<*> {
        val queries = (first as SectionSource).items(null)

        val wrapper: SectionState = second as SectionState
        val clause = wrapper.position
        // A negative position means no selected clause, so only the base items are returned.
        if (clause < 0) {
            return queries
        }

        // The built clause items come before the base items.
        return ListOps.concat(SectionItems.build(wrapper, id, clause, wrapper.entryAt(clause, wrapper.data)), queries)
    }

    override fun trim(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val configs = first as Array<StackTraceTrimmer>
        var result = stackTrace
        for (i in 0 until 1) {
            val trimmer = configs[i]
            if (result.size <= 1024) {
                break
            }
            result = trimmer.trim(stackTrace)
        }
        // The fallback trimmer runs only if the trace is still over 1024 frames.
        if (result.size > 1024) {
            result = (second as FallbackTrimmer).trim(result)
        }
        return result
    }


    fun getInputMethodManager(): InputMethodManager {
        return (second as Lazy<InputMethodManager>).value
    }

    override fun read(target: ByteArray, offset: Int, length: Int): Int {
        val n = (first as ByteSource).read(target, offset, length)
        val sink = second as ByteSink
        // End of stream (-1) or a zero-length read writes nothing to the sink.
        if (n > 0) {
            sink.write(target, offset, n)
        }
        return n
    }

    /**
     * Updates the row for the given `name` if one exists, otherwise inserts
     * a new row.
     *
     * @param name The entry name.
     * @param length The entry length.
     * @param lastAccessTimestamp The entry's last access timestamp.
     * @throws DatabaseIOException If an error occurs updating the row.
     */
    @Throws(DatabaseIOException::class)
    fun putEntry(name: String?, length: Long, lastAccessTimestamp: Long) {
        // second holds the table name set by ensureTable; before that call the cast throws.
        second as String
        try {
            val writableDatabase = (first as CacheDatabase).writableDatabase
            val values = ContentValues()
            values.put("name", name)
            values.put("length", length)
            values.put("last_touch_timestamp", lastAccessTimestamp)
            // name is the primary key, so an existing row with that name is replaced.
            writableDatabase.replaceOrThrow(second as String, null, values)
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Deletes the entries for the given names.
     *
     * @param names Collection of names for which the entries should be deleted.
     * @throws DatabaseIOException If an error occurs deleting the entries.
     */
    @Throws(DatabaseIOException::class)
    fun deleteEntries(names: Set<String?>) {
        second as String
        try {
            val writableDatabase =
                (first as CacheDatabase).writableDatabase
            // All deletes share one transaction, so either every name is removed or none is. An
            // empty set commits nothing.
            writableDatabase.beginTransactionNonExclusive()
            try {
                for (name in names) {
                    val whereArgs = arrayOf(
                        name,
                    )
                    writableDatabase.delete(second as String, "name = ?", whereArgs)
                }
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Prepares the database for the given `uid`. This method must be called for each `uid` prior
     * to any other operation on the database.
     *
     * @param uid The unique identifier for which to prepare the database.
     * @throws DatabaseIOException If an error occurs loading the existing data.
     */
    @Throws(DatabaseIOException::class)
    fun ensureTable(uid: Long) {
        val db: SQLiteOpenHelper =
            (first as CacheDatabase)
        try {
            val hexUid = java.lang.Long.toHexString(uid)
            // One table per uid, named by the uid in hex, e.g. uid 255 gives
            // "ExoPlayerCacheFileMetadataff".
            second = "ExoPlayerCacheFileMetadata" + hexUid
            val tableExists: Boolean =
                VersionTable.getVersion(db.readableDatabase, 2, hexUid) == 1
            // Any version other than 1 means the table is dropped and recreated empty. This
            // discards earlier rows, with the version write in the same transaction.
            if (!tableExists) {
                val writableDatabase: SQLiteDatabase = db.writableDatabase
                writableDatabase.beginTransactionNonExclusive()
                try {
                    VersionTable.setVersion(
                        writableDatabase,
                        2,
                        hexUid,
                    )
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + (second as String))
                    writableDatabase.execSQL(
                        "CREATE TABLE " + (second as String) +
                            " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)",
                    )
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /** Loads the metadata from the database. */
    @Throws(DatabaseIOException::class)
    fun loadMetadataMap(): HashMap<String, FileMetadata> {
        try {
            // Requires ensureTable to have run for the current uid.
            val table = second as String
            val cursor: Cursor =
                (first as CacheDatabase).readableDatabase.query(
                    table,
                    MultiHolder.COLUMNS,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            cursor.use {
                val metadataMap = HashMap<String, FileMetadata>(cursor.count)
                while (cursor.moveToNext()) {
                    // Indices 0, 1 and 2 follow the order of COLUMNS.
                    val key: String = cursor.getString(0)
                    val value = cursor.getLong(1)
                    val lastTouchTimestamp = cursor.getLong(2)
                    metadataMap[key] =
                        FileMetadata(
                            value,
                            lastTouchTimestamp,
                        )
                }
                return metadataMap
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }
}
