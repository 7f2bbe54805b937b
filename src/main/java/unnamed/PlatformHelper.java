/*
 * Groups unrelated platform helpers behind one class whose instances differ only by classId;
 * provideExecutor and evaluate switch on that id, and the other methods ignore it. The integrity
 * path runs ensureIntegrity, then verifyIntegrity, then checkPackageIntegrity, keeping the last
 * package result in the static cachedStatus and reading the sticky status held by AppIntegrity.
 * Other methods convert JSON method-call envelopes and results to and from ByteBuffers, read and
 * write session config files as UTF-8 JSON, and compute window bounds and density for screen info.
 * The rest parse protobuf unknown fields, choose media metadata decoders, look up the current
 * process, and build Compose modifiers and alignments.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.UncloseableOutputStream;
import androidx.media3.common.Format;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;

import com.renvorio.capyplayer.security.AppIntegrityActivity;
import com.renvorio.capyplayer.security.NativeCodeGuard;

import io.flutter.plugin.common.FlutterException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implementing many single-method interfaces lets one instance be passed wherever any of them is
 * expected. An instance's behaviour in the id-switching methods is fixed by the classId given to
 * the constructor.
 */
public class PlatformHelper implements WindowMetricsProvider, AnimationValueProvider, ContextKey, DensityProvider, ConfigReader, FieldMerger, EnvelopeCodec, SessionConfigSerializer, FieldAccessor, BoundsProvider, ExecutorProvider, SizeProvider {
    /**
     * The first value is horizontal and the second vertical, each from -1 to 1: -1 is top or
     * start, 0 is center and 1 is bottom or end, so TOP_END is (1, -1).
     */
    public static final Alignment2 ALIGN_TOP_START = new Alignment2(-1.0f, -1.0f);
    public static final Alignment2 ALIGN_TOP_CENTER = new Alignment2(0.0f, -1.0f);
    public static final Alignment2 ALIGN_TOP_END = new Alignment2(1.0f, -1.0f);
    public static final Alignment2 ALIGN_CENTER_START = new Alignment2(-1.0f, 0.0f);
    public static final Alignment2 ALIGN_CENTER = new Alignment2(0.0f, 0.0f);
    public static final Alignment2 ALIGN_CENTER_END = new Alignment2(1.0f, 0.0f);
    public static final Alignment2 ALIGN_BOTTOM_START = new Alignment2(-1.0f, 1.0f);
    public static final Alignment2 ALIGN_BOTTOM_CENTER = new Alignment2(0.0f, 1.0f);
    public static final Alignment2 ALIGN_BOTTOM_END = new Alignment2(1.0f, 1.0f);
    /**
     * Single-axis biases on the same -1 to 1 scale, -1 being start and 1 being end.
     */
    public static final HorizontalBias BIAS_START = new HorizontalBias(-1.0f);
    public static final HorizontalBias BIAS_CENTER = new HorizontalBias(0.0f);
    public static final HorizontalBias BIAS_END = new HorizontalBias(1.0f);
    /**
     * Vertical counterparts on the same scale, with -1 at the top and 1 at the bottom.
     */
    public static final VerticalBias VERTICAL_TOP = new VerticalBias(-1.0f);
    public static final VerticalBias VERTICAL_CENTER = new VerticalBias(0.0f);
    public static final VerticalBias VERTICAL_BOTTOM = new VerticalBias(1.0f);
    /**
     * Shared instances, one per classId. provideExecutor treats 10 specially and evaluate treats 5
     * and 19 specially; every other id takes the default branch of those switches. ID_2 runs the
     * integrity checks for ensureIntegrity.
     */
    public static final PlatformHelper ID_2 = new PlatformHelper(2);
    public static final PlatformHelper ID_3 = new PlatformHelper(3);
    public static final PlatformHelper ID_4 = new PlatformHelper(4);
    public static final PlatformHelper ID_5 = new PlatformHelper(5);
    public static final ModeHolder MODE_0 = new ModeHolder(0);
    public static final ModeHolder MODE_1 = new ModeHolder(1);
    public static final ModeHolder MODE_2 = new ModeHolder(2);
    public static final PlatformHelper ID_7 = new PlatformHelper(7);
    public static final PlatformHelper ID_8 = new PlatformHelper(8);
    public static final PlatformHelper ID_9 = new PlatformHelper(9);
    public static final LayoutDirection LAYOUT_DIRECTION_LTR = LayoutDirection.Ltr;
    /**
     * Returned by getDensityScale on every instance.
     */
    public static final UnitScale UNIT_SCALE = new UnitScale();
    public static final PlatformHelper ID_10 = new PlatformHelper(10);
    public static final PlatformHelper ID_11 = new PlatformHelper(11);
    public static final PlatformHelper ID_12 = new PlatformHelper(12);
    public static final PlatformHelper ID_13 = new PlatformHelper(13);
    public static final PlatformHelper ID_14 = new PlatformHelper(14);
    public static final PlatformHelper ID_15 = new PlatformHelper(15);
    public static final PlatformHelper ID_16 = new PlatformHelper(16);
    public static final PlatformHelper ID_17 = new PlatformHelper(17);
    public static final PlatformHelper ID_18 = new PlatformHelper(18);
    public static final PlatformHelper ID_19 = new PlatformHelper(19);
    public static final PlatformHelper ID_20 = new PlatformHelper(20);
    public static final PlatformHelper ID_21 = new PlatformHelper(21);
    public static final PlatformHelper ID_22 = new PlatformHelper(22);
    public static final PlatformHelper ID_23 = new PlatformHelper(23);
    public static final PlatformHelper ID_24 = new PlatformHelper(24);
    /**
     * A SessionConfig with all five fields null, handed out by getEmptySession as the value to use
     * when no stored config exists.
     */
    public static final SessionConfig EMPTY_SESSION = new SessionConfig(null, null, null, null, null);
    public static final PlatformHelper ID_25 = new PlatformHelper(25);
    public static final PlatformHelper ID_26 = new PlatformHelper(26);
    public static final PlatformHelper ID_27 = new PlatformHelper(27);
    /**
     * Set once in the constructor and never reassigned, so an instance keeps its branch in the
     * switching methods for its whole life.
     */
    public final int classId;

    /**
     * Last result of checkPackageIntegrity, shared by all instances. It stays null until a check
     * completes and is returned as is to callers that do not force a recheck.
     */
    public static VerificationStatus cachedStatus;

    public PlatformHelper(int classId) {
        this.classId = classId;
    }

    /**
     * Returns one ProcessInfo per running process whose uid matches this app's uid. It returns
     * null instead of a list if any matching process has a null name. A missing ActivityManager or
     * a null process list yields an empty list.
     */
    public static ArrayList getAppProcesses(Context context) {
        // getClass() on the argument throws NullPointerException when context is null, so a null
        // context fails here rather than deeper in the method.
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String currentProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        Iterable runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        // Substituting an empty list lets the loops below run zero times instead of needing a
        // separate null path.
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : runningAppProcesses) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj2 = arrayList.get(i2);
            // Processes of other apps share the system list, so only entries with this app's uid
            // are kept.
            if (((ActivityManager.RunningAppProcessInfo) obj2).uid == uid) {
                arrayList2.add(obj2);
            }
        }
        ArrayList arrayList3 = new ArrayList(Collections2.capacityFor(arrayList2, 10));
        int size2 = arrayList2.size();
        for (int i3 = 0; i3 < size2; i3++) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) arrayList2.get(i3);
            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String name = info.processName;
            // A single nameless entry aborts the whole call with null rather than being skipped;
            // getCurrentProcessInfo treats that null as an empty list.
            if (name == null) {
                Logger.error("Null processName");
                return null;
            }
            builder.processName = name;
            builder.pid = info.pid;
            // Bits 1, 2 and 4 of initBits are set as pid, importance and defaultProcess are
            // assigned.
            byte b = (byte) (builder.initBits | 1);
            builder.importance = info.importance;
            builder.initBits = (byte) (b | 2);
            // The flag comes from CertUtil.isDefaultProcess, comparing this entry's name with the
            // application's configured processName.
            builder.defaultProcess = CertUtil.isDefaultProcess(name, currentProcessName);
            builder.initBits |= 4;
            // build() runs only after all three initBits have been set for pid, importance and
            // defaultProcess.
            arrayList3.add(builder.build());
        }
        return arrayList3;
    }

    /**
     * 核心的集成检查和处理函数。
     * 如果未通过则跳转到 AppIntegrityActivity。
     */
    public static boolean ensureIntegrity(Activity activity, boolean allowPending, Bundle savedState, int mask) {
        // mask is a bit set. Bit 2 clear forces a fresh package check, bit 4 set disallows
        // PENDING, and bit 8 set drops the saved state. For example, mask 0 forces a recheck,
        // keeps allowPending and keeps savedState; mask 6 uses the cache if present and rejects
        // PENDING.
        boolean force = (mask & 2) == 0;
        boolean pendingAllowed = (mask & 4) != 0 ? false : allowPending;
        Bundle resumeState = (mask & 8) != 0 ? null : savedState;

        // ID_2 is the instance used, so the synchronized package check locks on that one shared
        // object for every caller of this method.
        VerificationStatus status = ID_2.verifyIntegrity(activity, force);
        // Only TRUSTED passes unconditionally. PENDING passes when allowed, while MISMATCH,
        // UNAVAILABLE, TAMPERED and disallowed PENDING all fall through to the redirect.
        if (status == VerificationStatus.TRUSTED || (pendingAllowed && status == VerificationStatus.PENDING)) {
            return true;
        }

        // An activity already finishing gets no redirect, but the method still returns false so
        // the caller knows the check did not pass.
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, AppIntegrityActivity.class);
            // addFlags ORs this combined launch-flag value into the intent's existing flags.
            intent.addFlags(603979776);
            // Only a PENDING status attaches a copy of the launching intent, plus an optional copy
            // of the saved state, under the integrity_resume_* extra keys.
            if (status == VerificationStatus.PENDING) {
                Intent intent2 = new Intent(activity.getIntent());
                if (resumeState != null) {
                    intent2.putExtra("integrity_resume_state", new Bundle(resumeState));
                }
                intent.putExtra("integrity_resume_intent", intent2);
            }
            // The integrity screen is started before this activity finishes, so the current screen
            // is removed after the replacement is requested.
            activity.startActivity(intent);
            activity.finish();
        }
        return false;
    }

    /**
     * The DEFAULT_INSTANCE check swaps a message's shared default set for a fresh set stored on
     * the message. Callers then add fields to a set belonging to that message alone, and later
     * calls return the same set.
     */
    public static UnknownFieldSet getUnknownFields(Object obj) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) obj;
        UnknownFieldSet unknownFieldSet = generatedMessageBase.unknownFields;
        if (unknownFieldSet == UnknownFieldSet.DEFAULT_INSTANCE) {
            UnknownFieldSet newInstance = UnknownFieldSet.newInstance();
            generatedMessageBase.unknownFields = newInstance;
            return newInstance;
        }
        return unknownFieldSet;
    }

    /**
     * Reads one field for host.tag into the UnknownFieldSet passed as obj. The low three bits of
     * the tag are the wire type and the rest is the field number; for example tag 26 is field 3,
     * type 2, stored under key 26. It returns true to keep reading, or false at an end-group tag
     * or on error.
     */
    public static boolean mergeUnknownField(int depth, Host host, Object obj) throws IOException {
        CodedReader reader = (CodedReader) host.reader;
        int tag = host.tag;
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                host.setLastTag(0);
                // Wire type 0 is a varint read as a 64-bit value and stored under the key
                // (fieldNumber << 3).
                long readVarint64 = reader.readVarint64();
                ((UnknownFieldSet) obj).addField(fieldNumber << 3, Long.valueOf(readVarint64));
                return true;
            case 1:
                host.setLastTag(1);
                long readFixed64 = reader.readFixed64();
                ((UnknownFieldSet) obj).addField((fieldNumber << 3) | 1, Long.valueOf(readFixed64));
                return true;
            // Length-delimited data is read through host.readBytes and stored under (fieldNumber
            // << 3) | 2.
            case 2:
                ((UnknownFieldSet) obj).addField((fieldNumber << 3) | 2, host.readBytes());
                return true;
            // A start-group tag collects the nested fields into a new set by recursing with depth
            // + 1, then stores that set as one value under (fieldNumber << 3) | 3.
            case 3:
                UnknownFieldSet newInstance = UnknownFieldSet.newInstance();
                int groupTag = (fieldNumber << 3) | 3;
                int nextDepth = depth + 1;
                // Nesting is capped at 100 levels; reaching the cap reports an invalid message and
                // stops this field.
                if (nextDepth >= 100) {
                    ProtoErrors.invalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                // The nested loop ends when bytesUntilLimit returns Integer.MAX_VALUE or when a
                // nested call returns false, as it does on an end-group tag.
                do {
                    if (host.bytesUntilLimit() == Integer.MAX_VALUE) {
                        break;
                    }
                } while (mergeUnknownField(nextDepth, host, newInstance));
                // The matching end-group tag is (fieldNumber << 3) + 4; for field 2 that is 20.
                // Any other tag left in host.tag means the group was closed by the wrong field.
                if ((fieldNumber << 3) + 4 == host.tag) {
                    if (newInstance.frozen) {
                        newInstance.frozen = false;
                    }
                    ((UnknownFieldSet) obj).addField(groupTag, newInstance);
                    return true;
                }
                ProtoErrors.invalidMessage("Protocol message end-group tag did not match expected tag.");
                return false;
            case 4:
                // Inside a group, end-group returns false so the caller's loop stops and checks
                // the tag. At depth 0 there is no open group, so it is reported as invalid.
                if (depth != 0) {
                    return false;
                }
                ProtoErrors.invalidMessage("Protocol message end-group tag did not match expected tag.");
                return false;
            case 5:
                // Wire type 5 is a 32-bit fixed value, boxed as an Integer under (fieldNumber <<
                // 3) | 5.
                host.setLastTag(5);
                int readFixed32 = reader.readFixed32();
                ((UnknownFieldSet) obj).addField((fieldNumber << 3) | 5, Integer.valueOf(readFixed32));
                return true;
            // Wire types 6 and 7 are not valid and are reported as an invalid tag.
            default:
                ProtoErrors.invalidTag();
                return false;
        }
    }

    /**
     * 运行原生库签名检查。
     * 同步函数。
     */
    public synchronized VerificationStatus checkPackageIntegrity(Context context, boolean force) {
        VerificationStatus result;
        context.getClass();

        // A non-forced call returns any cached result at once, skipping the native load and the
        // hashing. force = true always recomputes and overwrites the cache.
        if (!force) {
            VerificationStatus cached = cachedStatus;
            if (cached != null) return cached;
        }

        try {
            NativeCodeGuard guard = NativeCodeGuard.INSTANCE;
            // This early return leaves the try before the cache update below, so an unloadable
            // native library does not change cachedStatus.
            if (!guard.ensureLoaded()) {
                return VerificationStatus.UNAVAILABLE;
            }

            // The flag requests the signer data read below: signingInfo on API 28 and later, the
            // signatures array before that.
            int flags = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);

            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= 28) {
                // On API 28 and later the signers of the APK contents are used; a null signingInfo
                // is treated like an empty signer list.
                SigningInfo signingInfo = packageInfo.signingInfo;
                signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } else {
                signatures = packageInfo.signatures;
            }

            // With no signer data there is nothing to compare, so the result is UNAVAILABLE rather
            // than MISMATCH.
            if (signatures == null || signatures.length == 0) {
                result = VerificationStatus.UNAVAILABLE;
            } else {
                ArrayList<String> hashes = new ArrayList<>(signatures.length);
                for (Signature sig : signatures) {
                    byte[] sigData = sig.toByteArray();
                    // Each signer's certificate bytes are hashed with SHA-256 and turned into a
                    // string by DigestEncoder, giving one string per signer in signer order.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(sigData);
                    digest.getClass();

                    String encoded = DigestEncoder.encode(digest, "", new TimestampReplacer(18), 30);
                    hashes.add(encoded);
                }

                String[] hashArray = (String[]) hashes.toArray(new String[0]);
                String pkgName = context.getPackageName();
                pkgName.getClass();
                // The native guard compares the package name with the hash strings. It returns 1
                // for TRUSTED and 0 for MISMATCH, and any other value maps to UNAVAILABLE.
                int match = guard.matchesPackage(pkgName, hashArray);

                switch (match) {
                    case 1:
                        result = VerificationStatus.TRUSTED;
                        break;
                    case 0:
                        result = VerificationStatus.MISMATCH;
                        break;
                    default:
                        result = VerificationStatus.UNAVAILABLE;
                        break;
                }
            }
        } catch (Exception e) {
            Log.w("AppIntegrity", "Signature check unavailable: " + e.getClass().getSimpleName());
            result = VerificationStatus.UNAVAILABLE;
        } catch (LinkageError e) {
            Log.w("AppIntegrity", "Native check unavailable: " + e.getClass().getSimpleName());
            result = VerificationStatus.UNAVAILABLE;
        }

        // Logging only on change means the first completed check logs, since the cache starts
        // null, while repeats of the same result stay quiet.
        if (result != cachedStatus) {
            Log.i("AppIntegrity", "Package check: " + result.label);
        }
        cachedStatus = result;
        return result;
    }

    /**
     * Chooses a media3 metadata decoder from the sample MIME type. isMetadataMime accepts exactly
     * these five types, so the two lists must change together. A null or other MIME type is
     * reported through Checks.report, and null is returned if that call comes back.
     */
    public MetadataDecoder createDecoder(Format chunkInfo) {
        String str = chunkInfo.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                default:
                    break;
            }
        }
        Checks.report(BuilderHelper.concat("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    /**
     * Looks for this process's pid in getAppProcesses. If it is not found, or the list is null, it
     * builds a record from the platform's own process-name APIs.
     */
    public ProcessInfo getCurrentProcessInfo(Context context) {
        String str;
        context.getClass();
        int myPid = android.os.Process.myPid();
        ArrayList appProcesses = getAppProcesses(context);
        ProcessInfo processInfo = null;
        int i = 0;
        // A null list, which getAppProcesses returns when an entry has no name, counts as zero
        // entries and leads to the fallback below.
        int size = appProcesses == null ? 0 : appProcesses.size();
        while (true) {
            if (i >= size) {
                break;
            }
            ProcessInfo next = (ProcessInfo) appProcesses.get(i);
            i++;
            if (next.pid == myPid) {
                processInfo = next;
                break;
            }
        }

        if (processInfo != null) {
            return processInfo;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // The test is strictly above 33, so API 33 itself uses Application.getProcessName. Below
        // API 28 no name source is used and the name is empty.
        if (sdkInt > 33) {
            str = android.os.Process.myProcessName();
            str.getClass();
        } else if (sdkInt >= 28) {
            str = Application.getProcessName();
            if (str == null) {
                str = "";
            }
        } else {
            str = "";
        }

        ProcessInfoBuilder builder = new ProcessInfoBuilder();
        builder.processName = str;
        builder.pid = myPid;
        byte b = (byte) (builder.initBits | 1);
        // The fallback record always reports importance 0 and defaultProcess false, whatever the
        // real values are.
        builder.importance = 0;
        builder.defaultProcess = false;
        builder.initBits = (byte) (b | 2);
        builder.initBits = (byte) (builder.initBits | 4);

        return builder.build();
    }

    /**
     * Each equals call is made on the literal, so a null MIME type gives false instead of
     * throwing.
     */
    public boolean isMetadataMime(Format chunkInfo) {
        String str = chunkInfo.sampleMimeType;
        return "application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(str) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str);
    }

    @Override
    public Scale getDensityScale() {
        return UNIT_SCALE;
    }

    @Override
    public ScreenInfo getActivityScreenInfo(Activity activity, DensityProvider density) {
        WindowMetricsProvider windowMetricsProvider = WindowMetricsProvider.INSTANCE;
        Rect bounds = WindowMetricsCalculator.getOrCreate().getWindowBoundsWithNav(activity);
        WindowBounds windowBounds = new WindowBounds(bounds);
        float displayDensity = density.getDisplayDensity(activity);
        return new ScreenInfo(windowBounds, displayDensity);
    }

    @Override
    public Object getEmptySession() {
        return EMPTY_SESSION;
    }

    @Override
    public long getInfiniteSize() {
        return 9205357640488583168L;
    }

    @Override
    public void resetState(Resettable resettable) {
        // Delegates to clear(); whatever clearing means is up to the Resettable.
        resettable.clear();
    }

    @Override
    public Rect getWindowBoundsWithNav(Activity activity) {
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        if (!activity.isInMultiWindowMode()) {
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Resources resources = activity.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // A missing navigation_bar_height resource gives identifier 0, so the bar counts as 0
            // pixels and neither edge is changed unless it already reaches the display.
            int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            int bottom = rect.bottom;
            if (bottom + dimensionPixelSize == point.y) {
                rect.bottom = bottom + dimensionPixelSize;
            } else {
                int right = rect.right;
                if (right + dimensionPixelSize == point.x) {
                    rect.right = right + dimensionPixelSize;
                }
            }
        }
        return rect;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return LAYOUT_DIRECTION_LTR;
    }

    @Override
    public MethodCall decodeEnvelope(ByteBuffer byteBuffer) {
        Object obj;
        try {
            Object args = null;
            if (byteBuffer != null) {
                try {
                    StringCodec stringCodec = StringCodec.INSTANCE;
                    String decode = StringCodec.decode(byteBuffer);
                    JSONTokener jSONTokener2 = new JSONTokener(decode);
                    obj = jSONTokener2.nextValue();
                    if (jSONTokener2.more()) {
                        throw new IllegalArgumentException("Invalid JSON");
                    }
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Invalid JSON", e);
                }
            } else {
                obj = null;
            }
            if (obj instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                // get throws JSONException when "method" is absent; the outer catch turns it into
                // IllegalArgumentException.
                Object method = jSONObject.get("method");
                Object opt = jSONObject.opt("args");
                if (opt != JSONObject.NULL) {
                    args = opt;
                }
                if (method instanceof String) {
                    return new MethodCall(args, (String) method);
                }
            }
            throw new IllegalArgumentException("Invalid method call: " + obj);
        } catch (JSONException e2) {
            throw new IllegalArgumentException("Invalid JSON", e2);
        }
    }

    @Override
    public Rect getFullScreenRect(Activity activity) {
        Object systemService = activity.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return new Rect(0, 0, point.x, point.y);
    }

    @Override
    public ScreenInfo getUiContextBounds(Context context, DensityProvider density) {
        // Unwrap to an Activity or InputMethodService; anything else falls back to the given context
        Context context2 = context;
        while (true) {
            if (!(context2 instanceof ContextWrapper)) {
                context2 = context;
                break;
            }
            if (context2 instanceof Activity || context2 instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) context2;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            context2 = wrapper.getBaseContext();
        }
        if (context2 instanceof Activity) {
            return getActivityScreenInfo((Activity) context2, density);
        }
        if (context2 instanceof InputMethodService ? true : context2 instanceof Application) {
            // This branch queries the window service and density on the original context, not on
            // the unwrapped one.
            Object systemService = context.getSystemService("window");
            systemService.getClass();
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            defaultDisplay.getClass();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            return new ScreenInfo(new Rect(0, 0, point.x, point.y), density.getDisplayDensity(context));
        }
        Checks.report("Must provide a UiContext or Application Context");
        return null;
    }

    @Override
    public Object provideExecutor(ServiceLocator resolver) {
        switch (this.classId) {
            case 10:
                Object obj = resolver.get(new AnnotatedType(MainExecutor.class, Executor.class));
                obj.getClass();
                return ExecutorsKt.from((Executor) obj);
            default:
                Object obj2 = resolver.get(new AnnotatedType(BackgroundExecutor.class, Executor.class));
                obj2.getClass();
                return ExecutorsKt.from((Executor) obj2);
        }
    }

    @Override
    public Object readSessionConfig(FileInputStream fileInputStream) throws CorruptionException {
        try {
            SessionJson jsonRW = SessionJson.INSTANCE;
            byte[] readAllBytes = MediaUtil.readAllBytes(fileInputStream);
            String str = new String(readAllBytes, Utf8Charset.CHARSET);
            return (SessionConfig) jsonRW.decode(SessionConfig.Companion.serializer(), str);
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    @Override
    public ScreenInfo getWindowBounds(Activity activity, DensityProvider density) {
        WindowMetricsProvider windowMetricsProvider = WindowMetricsProvider.INSTANCE;
        Rect bounds = WindowMetricsCalculator.getOrCreate().getFullScreenRect(activity);
        WindowBounds windowBounds = new WindowBounds(bounds);
        float displayDensity = density.getDisplayDensity(activity);
        return new ScreenInfo(windowBounds, displayDensity);
    }

    @Override
    public boolean isEquivalent(Object lhs, Object rhs) {
        return false;
    }

    @Override
    public long readLongField(Host host, int i) {
        String jsonName = ((Registry2) host.reader).holder.inner.name;
        return Longs.pack(BillingFeature.highBits(i, jsonName), BillingFeature.lowBits(i, jsonName));
    }

    @Override
    public void writeSessionConfig(Object value, UncloseableOutputStream output) throws IOException {
        SessionConfig config = (SessionConfig) value;
        SessionJson jsonRW = SessionJson.INSTANCE;
        byte[] bytes = jsonRW.encode(SessionConfig.Companion.serializer(), config).getBytes(Utf8Charset.CHARSET);
        bytes.getClass();
        ((FileOutputStream) output.getFileOutputStream()).write(bytes);
    }

    @Override
    public ByteBuffer encodeEnvelope(MethodCall methodCall) {
        try {
            JSONObject out = new JSONObject();
            out.put("method", methodCall.method);
            out.put("args", ListFactory.wrapJson(methodCall.args));

            Object o = ListFactory.wrapJson(out);
            if (o instanceof String) {
                StringCodec codec = StringCodec.INSTANCE;
                String quotedStr = JSONObject.quote((String) o);
                return StringCodec.encode(quotedStr);
            }
            StringCodec codec2 = StringCodec.INSTANCE;
            String out2 = o.toString();
            return StringCodec.encode(out2);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccess(Object obj) {
        JSONArray array = new JSONArray();
        array.put(ListFactory.wrapJson(obj));

        if (array == null) {
            return null;
        }

        Object out2 = ListFactory.wrapJson(array);
        if (out2 instanceof String) {
            StringCodec codec = StringCodec.INSTANCE;
            String quotedStr = JSONObject.quote((String) out2);
            return StringCodec.encode(quotedStr);
        }

        StringCodec codec2 = StringCodec.INSTANCE;
        String out3 = out2.toString();
        return StringCodec.encode(out3);
    }

    @Override
    public ByteBuffer encodeError(String str, String str2) {
        JSONArray array = new JSONArray()
                .put("error")
                .put(ListFactory.wrapJson(str))
                .put(JSONObject.NULL)
                .put(ListFactory.wrapJson(str2));

        if (array == null) {
            return null;
        }

        Object out2 = ListFactory.wrapJson(array);
        if (out2 instanceof String) {
            StringCodec codec = StringCodec.INSTANCE;
            String quotedStr = JSONObject.quote((String) out2);
            return StringCodec.encode(quotedStr);
        }

        StringCodec codec2 = StringCodec.INSTANCE;
        String out3 = out2.toString();
        return StringCodec.encode(out3);
    }

    @Override
    public float getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public ByteBuffer encodeErrorDetails(String str, String str2, Object obj) {
        JSONArray array = new JSONArray()
                .put(str)
                .put(ListFactory.wrapJson(str2))
                .put(ListFactory.wrapJson(obj));

        if (array == null) {
            return null;
        }

        Object out2 = ListFactory.wrapJson(array);
        if (out2 instanceof String) {
            StringCodec codec = StringCodec.INSTANCE;
            String quotedStr = JSONObject.quote((String) out2);
            return StringCodec.encode(quotedStr);
        }

        StringCodec codec2 = StringCodec.INSTANCE;
        String out3 = out2.toString();
        return StringCodec.encode(out3);
    }

    @Override
    public Object decodeResult(ByteBuffer buffer) {
        Object jsonObj;
        try {
            String s = null;
            try {
                StringCodec.INSTANCE.getClass();
                s = StringCodec.decode(buffer);
                JSONTokener tokener = new JSONTokener(s);
                jsonObj = tokener.nextValue();
                if (tokener.more()) {
                    throw new IllegalArgumentException("Invalid JSON");
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid JSON", e);
            }

            if (jsonObj instanceof JSONArray) {
                JSONArray arr = (JSONArray) jsonObj;
                int len = arr.length();
                if (len == 1) {
                    Object val = arr.opt(0);
                    if (val == JSONObject.NULL) {
                        return null;
                    }
                    return val;
                } else if (arr.length() == 3) {
                    // get, not opt, for the code: a missing first element raises JSONException,
                    // which the outer catch turns into IllegalArgumentException.
                    Object code = arr.get(0);
                    Object msg = arr.opt(1);
                    if (msg == JSONObject.NULL) {
                        msg = null;
                    }
                    Object details = arr.opt(2);
                    if (details == JSONObject.NULL) {
                        details = null;
                    }

                    if (code instanceof String) {
                        if (msg == null || msg instanceof String) {
                            String fCode = (String) code;
                            String fMsg = (String) msg;
                            throw new FlutterException(fCode, fMsg, details);
                        }
                    }
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + jsonObj);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public Object evaluate(AnimationFrame animationFrame, float f) {
        switch (this.classId) {
            case 5:
                // Token 1 is the one that beginArray consumes, so the colour may come bracketed or
                // as bare numbers, and the array is closed only if it was opened.
                boolean inArray = animationFrame.peek() == 1;
                if (inArray) {
                    animationFrame.beginArray();
                }
                double nextDouble = animationFrame.nextDouble();
                double nextDouble2 = animationFrame.nextDouble();
                double nextDouble3 = animationFrame.nextDouble();
                double nextDouble4 = animationFrame.peek() == 7 ? animationFrame.nextDouble() : 1.0d;
                if (inArray) {
                    animationFrame.endArray();
                }
                // When red, green and blue are all at most 1 they are treated as fractions and
                // scaled to 0–255, with alpha scaled only if it is also at most 1. For example [1,
                // 0.5, 0] with the default alpha 1.0 gives argb(255, 255, 127, 0) after the int
                // casts.
                if (nextDouble <= 1.0d && nextDouble2 <= 1.0d && nextDouble3 <= 1.0d) {
                    nextDouble *= 255.0d;
                    nextDouble2 *= 255.0d;
                    nextDouble3 *= 255.0d;
                    if (nextDouble4 <= 1.0d) {
                        nextDouble4 *= 255.0d;
                    }
                }
                return Integer.valueOf(Color.argb((int) nextDouble4, (int) nextDouble, (int) nextDouble2, (int) nextDouble3));
            case 19:
                return JsonParser.parsePoint(animationFrame, f);
            default:
                int token = animationFrame.peek();
                PointF point;
                if (token == 1) {
                    point = JsonParser.parsePoint(animationFrame, f);
                } else if (token == 3) {
                    point = JsonParser.parsePoint(animationFrame, f);
                } else if (token == 7) {
                    // Two bare numbers are multiplied by f, and any remaining values in the
                    // enclosing container are skipped so the reader stops at its end.
                    point = new PointF((float) animationFrame.nextDouble() * f, (float) animationFrame.nextDouble() * f);
                    while (animationFrame.hasNext()) {
                        animationFrame.skipValue();
                    }
                } else {
                    // An unexpected token is reported with its description; if reporting returns,
                    // the result is null.
                    Checks.report("Cannot convert json to point. Next token is ".concat(JsonTokens.describe(token)));
                    point = null;
                }
                return point;
        }
    }

    /**
     * The composable for an icon. dirty ORs 4 when the drawable changed, or 2 when it did not,
     * into the caller's bits in i. With i = 0 and an unchanged drawable, dirty is 2, so both
     * arguments to shouldExecute are 0 and false.
     */
    public void drawIcon(Drawable drawable, Composer composer, int i) {
        composer.startRestartGroup(257732500);
        int dirty = (composer.changed(drawable) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 heightIn = ModifierFactory.horizontalSlack(Arrangement.INSTANCE, Alignment.CENTER);
            // The DrawableProvider is rebuilt and remembered only when the drawable changed or
            // nothing has been stored yet; otherwise the stored one is reused across
            // recompositions.
            boolean changed = composer.changed(drawable);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new DrawableProvider(3, drawable);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeHelpers.emptyBox(CollectionUtil.withCallback(heightIn, (ActionFunction2) rememberedValue), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The listener stores this instance, the drawable and the original i so the group can
            // be rerun with the same inputs.
            endRestartGroup.listener = new DrawIconUpdater(i, 21, this, drawable);
        }
    }

    /**
     * Appends an AlignmentModifier after the existing chain, with false as its second argument.
     */
    public Modifier2 applyAlignment(Modifier2 modifier, Alignment2 alignment2) {
        return modifier.then(new AlignmentModifier(alignment2, false));
    }

    /**
     * 先校验 APK 签名，再检测运行时篡改，返回当前完整性状态。
     */
    public VerificationStatus verifyIntegrity(Context context, boolean force) {
        VerificationStatus unavailable = VerificationStatus.UNAVAILABLE;

        AppIntegrity integrity = AppIntegrity.INSTANCE;

        // TAMPERED is sticky: once recorded it is returned before any other check, even when force
        // is true.
        if (AppIntegrity.currentStatus == VerificationStatus.TAMPERED) {
            return VerificationStatus.TAMPERED;
        }

        // 1. Package integrity check via APK signing hash
        VerificationStatus result = checkPackageIntegrity(context, force);
        // Any non-TRUSTED package result is returned as is, before the context is registered or
        // hooks are checked.
        if (result != VerificationStatus.TRUSTED) {
            return result;
        }

        // 2. Register the context
        integrity.register(context);

        // 3. Runtime hook framework detection
        try {
            if (AppIntegrity.hasHookFramework(context)) {
                // Recording TAMPERED here makes every later call return at the top of this method.
                integrity.applyStatus(VerificationStatus.TAMPERED, 0L);
                return VerificationStatus.TAMPERED;
            }
        } catch (Exception | LinkageError e) {
            // A failing hook check yields UNAVAILABLE without changing the recorded status.
            return unavailable;
        }

        // No recorded status yet means the result is still pending
        VerificationStatus status = AppIntegrity.currentStatus;
        return status != null ? status : VerificationStatus.PENDING;
    }

    // Compose's fillMaxWidth, height and size modifiers; FULL_WIDTH is Modifier.fillMaxWidth().
    public static final Modifier2 FULL_WIDTH = fillWidth(Arrangement.INSTANCE, 1.0F);

    /**
     * Appends a ModifierSpec named "fillMaxWidth" with the fraction passed through unchanged;
     * FULL_WIDTH applies it with 1.0 to Arrangement.INSTANCE.
     */
    public static Modifier2 fillWidth(Modifier2 modifier, float fraction) {
        return modifier.then(new ModifierSpec("fillMaxWidth", fraction));
    }

    /**
     * height and size follow the same pattern as fillWidth, each appending one named spec after
     * the existing modifiers in call order.
     */
    public static Modifier2 height(Modifier2 modifier, float height) {
        return modifier.then(new ModifierSpec("height", height));
    }

    public static Modifier2 size(Modifier2 modifier, float size) {
        return modifier.then(new ModifierSpec("size", size));
    }

    // The episode list's alignments: a box's content at the top start, a column's children at the start, a badge at the top end.
    public static final Alignment boxAlignment = Alignments.TOP_START;
    public static final HorizontalBias columnAlignment = Alignments.START;
    /**
     * Refers to the same object as ALIGN_TOP_END, so both names always give the same alignment.
     */
    public static final Alignment2 badgeAlignment = ALIGN_TOP_END;
}
