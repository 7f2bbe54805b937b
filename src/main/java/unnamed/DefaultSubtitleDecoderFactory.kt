/*
 * Gathers, in one class, behaviours chosen through many interfaces, and the integer variant picks
 * the branch in a few of them. The subtitle methods supportsFormat, createParser and
 * cueReplacementBehavior each branch on the same nine MIME types and act as one table. Other
 * members look up KeyFactory or MessageDigest engines, find the OpenSSLSocketImpl class for a
 * socket, and place layout items with SpacingPlacer. lookupCipherSuite and forJavaName share the
 * CipherSuite.d map as a cache keyed by Java suite name.
 */
package unnamed

import android.os.Bundle
import androidx.media3.common.Format
import android.os.Parcel
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import javax.net.ssl.SSLSocket

/**
 * variant only changes the results of getEngine, onMethodCall and toString, and the other methods
 * ignore it.
 */
class DefaultSubtitleDecoderFactory(val variant: Int) :
    SocketAdapterFactory, HorizontalArrangement, VerticalArrangement, MethodCallListener, ScaleCalculator,
    EngineFactory, AsyncTransform, BufferHandler, EntryFactory, SubtitleParserFactory, ValueBounds, ShutdownHandle {

    /**
     * The arguments are discarded and variant is fixed at 22, so getEngine on such an instance
     * takes the MessageDigest branch.
     */
    constructor(context: OwnerContext, parent: DefaultSubtitleDecoderFactory, module: ParentModule) : this(22)

    constructor(variant: Int, extra: Any?) : this(variant)

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // Only classes in that exact package prefix match, so a subclass declared in another
        // package gives false even if it extends one that matches.
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun startValue(): Float {
        return 0.0f
    }

    /**
     * A null mimeType equals none of these strings, so it gives false.
     */
    override fun supportsFormat(format: Format): Boolean {
        return when {
            format.mimeType == "text/x-ssa" -> true
            format.mimeType == "text/vtt" -> true
            format.mimeType == "application/x-mp4-vtt" -> true
            format.mimeType == "application/x-subrip" -> true
            format.mimeType == "application/x-quicktime-tx3g" -> true
            format.mimeType == "application/pgs" -> true
            format.mimeType == "application/vobsub" -> true
            format.mimeType == "application/dvbsubs" -> true
            format.mimeType == "application/ttml+xml" -> true
            else -> false
        }
    }

    override fun computeScale(sourceSize: Long, targetSize: Long): Long {
        val scale = ScaleMath.fitScale(sourceSize, targetSize)
        // Packs the same scale into both 32-bit halves.
        val packed = (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 4294967295L)
        return packed
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getEngine(algorithm: String, provider: Provider?): Any {
        // Only variant 25 returns a KeyFactory, and every other value returns a MessageDigest. A
        // null provider lets the standard provider search pick the implementation. An unknown
        // algorithm throws NoSuchAlgorithmException.
        when (variant) {
            25 -> {
                when (provider) {
                    null -> {
                        return KeyFactory.getInstance(algorithm)
                    }
                    else -> {
                        return KeyFactory.getInstance(algorithm, provider)
                    }
                }
            }
            else -> {
                when (provider) {
                    null -> {
                        return MessageDigest.getInstance(algorithm)
                    }
                    else -> {
                        return MessageDigest.getInstance(algorithm, provider)
                    }
                }
            }
        }
    }

    override fun arrangeHorizontally(
        density: LayoutDensity,
        totalSize: Int,
        sizes: IntArray,
        direction: LayoutDirection,
        outPositions: IntArray
    ) {
        // Ltr passes false as the last flag and every other direction passes true. This flag is
        // the only thing that differs between the two placements.
        when {
            direction == LayoutDirection.Ltr -> {
                SpacingPlacer.placeSpaceBetween(totalSize, sizes, outPositions, false)
            }
            else -> {
                SpacingPlacer.placeSpaceBetween(totalSize, sizes, outPositions, true)
            }
        }
    }

    override fun acceptsValue(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun handleBuffer(buffer: ByteBuffer, reply: BufferReply) {
        // The buffer is handled only through BufferCodec.consume, and reply is never called here.
        BufferCodec.consume(buffer)
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun createEntry(kind: EntryKind, payload: EntryPayload): EntryResult {
        // defaultEntry builds the same entry type with EntryKind.DEFAULT and a null payload.
        return KindedEntry(kind, payload)
    }

    override fun bounds(): BoundsInfo {
        throw IllegalStateException("not implemented")
    }

    override fun containsValue(value: Float): Boolean {
        return false
    }

    @Throws(NoSuchMethodException::class)
    override fun createAdapter(socket: SSLSocket): SslSocketAdapter {
        val socketClass: Class<*> = socket.javaClass
        var current: Class<*> = socketClass
        // The walk starts at the socket's own class, so a socket that is itself OpenSSLSocketImpl
        // matches at once. When superclass becomes null past Object, the walk ends in
        // AssertionError, not NoSuchMethodException. The adapter is built from the class that was
        // found, not from the concrete socket class.
        while (current.simpleName != "OpenSSLSocketImpl") {
            current = current.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(current)
    }

    override fun endValue(): Float {
        return 1.0f
    }

    override fun transform(input: Any?): PendingResult {
        // The input is ignored, and the result is an already completed true.
        return PendingResults.immediate(true)
    }

    override fun onMethodCall(call: MethodInvocation, result: MethodResult) {
        // Only variant 4 replies, with success(null), and it throws ClassCastException if result
        // is not a ReplyResult. Other variants send no reply at all.
        when (variant) {
            4 -> {
                (result as ReplyResult).success(null)
            }
            else -> {
            }
        }
    }

    override fun createParser(format: Format): SubtitleFormatParser? {
        val mimeType = format.mimeType
        val initializationData = format.initializationData
        // Only the DVB, tx3g, SSA and VobSub parsers receive format.initializationData. The other
        // parsers are built without arguments.
        when (mimeType) {
            ("application/dvbsubs") -> {
                return DvbSubtitleParser(initializationData)
            }
            ("application/pgs") -> {
                return PgsSubtitleParser()
            }
            ("application/x-mp4-vtt") -> {
                return Mp4VttSubtitleParser()
            }
            ("text/vtt") -> {
                return WebVttSubtitleParser()
            }
            ("application/x-quicktime-tx3g") -> {
                return Tx3gSubtitleParser(initializationData)
            }
            ("text/x-ssa") -> {
                return SsaSubtitleParser(initializationData)
            }
            ("application/vobsub") -> {
                return VobSubSubtitleParser(initializationData)
            }
            ("application/x-subrip") -> {
                return SubRipSubtitleParser()
            }
            ("application/ttml+xml") -> {
                return TtmlSubtitleParser()
            }
            else -> {
                // If Failures.fail returns instead of throwing, the caller gets null.
                Failures.fail(Messages.join("Unsupported MIME type: ", mimeType))
                return null
            }
        }
    }

    override fun stepValue(): Float {
        return 0.0f
    }

    override fun arrangeVertically(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        SpacingPlacer.placeSpaceBetween(totalSize, sizes, outPositions, false)
    }

    override fun defaultEntry(): EntryResult {
        return KindedEntry(EntryKind.DEFAULT, null)
    }

    override fun shutdown() {
    }

    override fun cueReplacementBehavior(format: Format): Int {
        val mimeType = format.mimeType
        // Examples: "text/vtt" gives 1 and "application/pgs" gives 2. An unknown type goes through
        // Failures.fail and gives 0 if that returns.
        when (mimeType) {
            ("application/dvbsubs"), ("application/pgs"), ("application/x-mp4-vtt") -> {
                return 2
            }
            ("text/vtt") -> {
                return 1
            }
            ("application/x-quicktime-tx3g") -> {
                return 2
            }
            ("text/x-ssa") -> {
                return 1
            }
            ("application/vobsub") -> {
                return 2
            }
            ("application/x-subrip"), ("application/ttml+xml") -> {
                return 1
            }
            else -> {
                Failures.fail(Messages.join("Unsupported MIME type: ", mimeType))
                return 0
            }
        }
    }

    override fun toString(): String {
        // Variant 2 gives "Arrangement#SpaceBetween" and variant 11 gives "Empty". Any other
        // variant falls back to the default Object string.
        when (variant) {
            (2) -> {
                return "Arrangement#SpaceBetween"
            }
            (11) -> {
                return "Empty"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * The lock on this instance makes the read, the fallback and the insert one step for callers
     * that go through this method.
     */
    @Synchronized
    fun lookupCipherSuite(javaName: String): CipherSuite {
        val d = CipherSuite.d
        var suite: CipherSuite? = d[javaName]
        if (suite == null) {
            // Falls back to the suite registered under the other TLS_/SSL_ prefix.
            suite = d[
                if (javaName.startsWith("TLS_")) {
                    "SSL_" + javaName.substring(4)
                } else if (javaName.startsWith("SSL_")) {
                    "TLS_" + javaName.substring(4)
                } else {
                    javaName
                }
            ]
            if (suite == null) {
                suite = CipherSuite(javaName)
            }
            // Whatever was found or created is stored under the name that was asked for, so the
            // next call with that name hits directly.
            d[javaName] = suite
        }
        return suite
    }

    // Runs every collected action, rethrowing the first failure with later ones suppressed.
    suspend fun runCollectedActions(list: List<Any?>, session: SegmentSession) {
        val actions = ArrayList<SuspendAction>()
        // actions is handed to the block given to session.execute, and only what the list holds
        // after execute returns is run.
        session.execute(SuspendBlockLambda(list, actions, null, 1))
        // The holder keeps the first Throwable, and later failures are attached to it.
        val errors = ImageHolder()
        // A failing action does not stop the ones after it, and they run in list order.
        for (action in actions)
            try {
                action.run()
            } catch (t: Throwable) {
                val s = errors.value
                if (s == null) {
                    errors.value = t
                } else (s as Throwable).addSuppressed(t)
            }

        // The error is thrown only after every action has run.
        val s = errors.value as Throwable?
        if (s != null) throw s
    }

    companion object {
        @JvmStatic
        fun marshallBundles(items: ItemList<*>, longValue: Long): ByteArray {
            // Each item must convert to a Bundle, or the cast throws ClassCastException.
            val converter = BundleConverter(2)
            val mutableList = ArrayList<Bundle>(items.size)
            for (item in items) mutableList.add(converter.apply(item) as Bundle)
            val bundle = Bundle()
            // The keys "c" and "d" are what a reader of these bytes must use to unpack the list
            // and the long.
            bundle.putParcelableArrayList("c", mutableList)
            bundle.putLong("d", longValue)
            // The Parcel comes from a shared pool and goes back to it after marshall has copied
            // its contents into the returned array.
            val obtain = Parcel.obtain()
            obtain.writeBundle(bundle)
            val marshall = obtain.marshall()
            obtain.recycle()
            return marshall
        }

        @JvmStatic
        fun forJavaName(javaName: String): CipherSuite {
            // Unlike lookupCipherSuite, this always makes a new suite and replaces any entry
            // already stored under javaName.
            val suite = CipherSuite(javaName)
            CipherSuite.d.put(javaName, suite)
            return suite
        }
    }

    /**
     * Takes a call and neither replies nor changes any state.
     */
    private fun handleNothing(call: MethodInvocation, result: MethodResult) {
    }
}
