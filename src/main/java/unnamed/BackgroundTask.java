/*
 * Runs one of several unrelated background jobs through a single Callable, picked by kind: loading
 * the Flutter native library and resolving app directories (0), three billing service requests (1
 * to 3), analytics lookups (4 to 6), and a flag snapshot write for any other kind. The owner and
 * payload fields hold different types for each kind, and each branch casts them. A constructor
 * argument of the wrong type therefore fails with ClassCastException only when call() runs. The
 * billing branches return null and report through the callback, either directly on failure or
 * through a receiver binder handed to the remote service. Kind 0 returns the resolved paths, kinds
 * 4 to 6 return lookup results, and the snapshot branch logs its write failures instead of
 * throwing them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.Trace;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

// One task class for several background jobs; kind selects the job that call() runs.
public final class BackgroundTask implements Callable {
    /**
     * Chooses the branch in call(); any value outside 0 to 6, negatives included, runs the
     * snapshot write. The two-argument constructor fixes it at 6.
     */
    public final int kind;
    /**
     * Pairing by kind: 0 takes a FlutterLoaderContext owner and a Context payload; 1 to 3 take a
     * BillingCallback owner and a BillingConnection payload; 4 takes an AnalyticsHolder owner and
     * a String payload; 5 takes an AnalyticsHolder owner and an AppMetadata payload; 6 takes an
     * AnalyticsCore owner and an AppMetadata payload; any other kind takes a MessageLite owner and
     * a SnapshotUpdate payload.
     */
    public final Object payload;
    public final Object owner;

    /**
     * Builds a kind 6 task. requireNonNull makes a null listener fail here rather than later in
     * call(), while capture is stored without any check.
     */
    public BackgroundTask(AnalyticsCore listener, AppMetadata capture) {
        kind = 6;
        payload = capture;
        owner = Objects.requireNonNull(listener);
    }

    /**
     * Kind 4 returns whatever the id store's query gives for the String payload, unchanged.
     */
    private final Object queryAppInstanceId() {
        AnalyticsCore core = ((AnalyticsHolder) owner).core;
        // The core is initialized before idStore is read, and checkInitialized runs on the store
        // before the query uses it.
        core.ensureInitialized();
        AnalyticsIdStore idStore = core.idStore;
        AnalyticsCore.checkInitialized(idStore);
        return idStore.query((String) payload);
    }

    /**
     * Kind 5 requires payload to be an AppMetadata. Whatever loadSettings returns is wrapped
     * in a SettingsResult.
     */
    private final Object loadSettingsResult() {
        AnalyticsCore core = ((AnalyticsHolder) owner).core;
        // As in kind 4, the core must be initialized before loadSettings reads from it.
        core.ensureInitialized();
        AppMetadata request = (AppMetadata) payload;
        return new SettingsResult(core.loadSettings(request.appId));
    }

    /**
     * Kind 6 requires payload to be an AppMetadata with a non-empty appId and owner to be the
     * AnalyticsCore. It returns null rather than throwing when consent is missing.
     */
    private final Object getConsentedAppInstanceId() {
        AppMetadata request = (AppMetadata) payload;
        String appId = request.appId;
        // An empty appId is rejected by checkNotEmpty before any consent lookup takes place.
        Checks.checkNotEmpty(appId);
        AnalyticsCore core = (AnalyticsCore) owner;
        ConsentSettings consentSettings = core.getConsentSettings(appId);
        ConsentKey storage = ConsentKey.ANALYTICS_STORAGE;
        // Analytics storage must be granted by both sources: the stored settings for this app and
        // the consent string carried in the request. A denial by either one takes the logging path
        // below.
        if (consentSettings.isGranted(storage) && ConsentSettings.parse(100, request.consentString).isGranted(storage)) {
            return core.getAppInfo(request).getAppInstanceId();
        }
        core.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
        return null;
    }

    @Override
    public final Object call() {
        // Each case casts owner and payload to the types its constructor call supplied; the
        // payload field lists the pairing.
        switch (kind) {
            case 0:
                {
                    FlutterLoaderContext loader = (FlutterLoaderContext) this.owner;
                    Context appContext = (Context) this.payload;
                    // The trace section opened here is closed on both exits: after success below,
                    // and in the catch before the error is rethrown. This keeps begin and end
                    // calls balanced.
                    TraceUtil.beginTrace("FlutterLoader initTask");
                    FlutterPaths paths;
                    try {
                        FlutterJNI flutterJni;
                        try {
                            flutterJni = (FlutterJNI) loader.flutterJni;
                            flutterJni.loadLibrary(appContext);
                        } catch (UnsatisfiedLinkError e) {
                            // Only a missing libflutter.so is turned into the detailed error
                            // below; any other link failure is rethrown unchanged.
                            if (!e.toString().contains("couldn't find \"libflutter.so\"")
                                    && !e.toString().contains("dlopen failed: library \"libflutter.so\" not found")) {
                                throw e;
                            }
                            String cpuArch = System.getProperty("os.arch");
                            String nativeLibraryDir = (String) ((FlutterLoaderConfig) loader.config).nativeLibraryDir;
                            File nativeDir = new File(nativeLibraryDir);
                            String[] nativeFiles = nativeDir.list();
                            ArrayList<String> splitAndSourcePaths = new ArrayList<>();
                            // Candidate paths take the form "<apk>!/lib/<abi>", built for each
                            // supported ABI: every split APK first, then the base sourceDir. For
                            // example, base.apk with ABI arm64-v8a and separator "/" gives
                            // base.apk!/lib/arm64-v8a.
                            for (String abi : Build.SUPPORTED_ABIS) {
                                String separator = File.separator;
                                String abiSuffix = "!" + separator + "lib" + separator + abi;
                                String[] splitSourceDirs = appContext.getApplicationInfo().splitSourceDirs;
                                ArrayList<String> splitPaths = new ArrayList<>();
                                // A null splitSourceDirs adds no split entries, so only the
                                // sourceDir candidate is added for that ABI.
                                if (splitSourceDirs != null) {
                                    int length = splitSourceDirs.length;
                                    for (int i = 0; i < length; i++) {
                                        splitPaths.add(splitSourceDirs[i] + abiSuffix);
                                    }
                                    splitAndSourcePaths.addAll(splitPaths);
                                }
                                String sourceDir = appContext.getApplicationInfo().sourceDir;
                                if (sourceDir != null && !sourceDir.isEmpty()) {
                                    splitAndSourcePaths.add(sourceDir + abiSuffix);
                                }
                            }
                            // The message reports the CPU architecture and either the native
                            // library directory's file list or the fact that it does not exist. It
                            // adds the split and source candidates only when there are any, and
                            // keeps the original error as the cause.
                            String message = new StringBuilder()
                                    .append("Could not load libflutter.so this is possibly because the application is running on an architecture that Flutter Android does not support (e.g. x86) see https://docs.flutter.dev/deployment/android#what-are-the-supported-target-architectures for more detail.\nApp is using cpu architecture: ")
                                    .append(cpuArch).append(", and the native libraries directory (with path ")
                                    .append(nativeDir.getAbsolutePath()).append(") ")
                                    .append(nativeDir.exists() ? "contains the following files: " + Arrays.toString(nativeFiles)
                                    : "does not exist")
                                    .append(splitAndSourcePaths.isEmpty() ? ""
                                    : ", and the split and source libraries directory (with path(s) " + splitAndSourcePaths + ")")
                                    .append(".").toString();
                            throw new UnsupportedOperationException(message, e);
                        }
                        // This step is reached only after the library has loaded. The refresh-rate
                        // follow-up is queued on the loader's executor with this task, so call()
                        // does not wait for it.
                        flutterJni.updateRefreshRate();
                        ((ExecutorService) loader.executorService).execute(new RefreshRateTask(3, this));
                        // Each directory falls back to a path under the data directory when the
                        // Context returns null. Files becomes <data>/files; the code cache tries
                        // getCacheDir, then <data>/cache; the flutter directory becomes
                        // <data>/app_flutter.
                        File filesDir = appContext.getFilesDir();
                        if (filesDir == null) {
                            String dataPath = appContext.getDataDir().getPath();
                            filesDir = new File(dataPath, "files");
                        }
                        String filesPath = filesDir.getPath();
                        File codeCacheDir = appContext.getCodeCacheDir();
                        if (codeCacheDir == null) {
                            codeCacheDir = appContext.getCacheDir();
                        }
                        if (codeCacheDir == null) {
                            String dataPath = appContext.getDataDir().getPath();
                            codeCacheDir = new File(dataPath, "cache");
                        }
                        String codeCachePath = codeCacheDir.getPath();
                        // getDir with mode 0, which is MODE_PRIVATE, creates the directory if it
                        // does not exist.
                        File flutterDir = appContext.getDir("flutter", 0);
                        if (flutterDir == null) {
                            String dataPath = appContext.getDataDir().getPath();
                            flutterDir = new File(dataPath, "app_flutter");
                        }
                        flutterDir.getPath();
                        // Only the files path and the code cache path go into the result.
                        paths = new FlutterPaths(filesPath, codeCachePath);
                    } catch (Throwable e) {
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();
                    return paths;
                }
            case 1:
                {
                    BillingConnection client = (BillingConnection) this.payload;
                    BillingCallback callback = (BillingCallback) this.owner;
                    // getClass() makes a null client fail with NullPointerException before any
                    // readiness check.
                    client.getClass();
                    try {
                        // Checks run in order: readiness, then feature support, then a live
                        // service reference. Each failure reports through the callback and skips
                        // the request.
                        if (!client.isReady(BillingFlags.readyCheck)) {
                            BillingHelper.logWarn("BillingClient", "Service disconnected.");
                            ResponseResult disconnected = ResultConstants.SERVICE_DISCONNECTED;
                            client.logOutcome(2, 13, disconnected);
                            callback.onResult(disconnected);
                        } else if (!client.billingConfigSupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support get billing config.");
                            ResponseResult unsupported = ResultConstants.BILLING_CONFIG_UNSUPPORTED;
                            client.logOutcome(32, 13, unsupported);
                            callback.onResult(unsupported);
                        } else {
                            BillingBinder service;
                            // The service reference is read under client.lock and then used
                            // outside it. If the remote process dies in between, the call throws
                            // DeadObjectException, which is handled below as a disconnect.
                            synchronized (client.lock) {
                                service = client.service;
                            }
                            if (service == null) {
                                client.failBillingConfig(callback, ResultConstants.SERVICE_DISCONNECTED, 107, null);
                            } else if (BillingFlags.bundleRequestsEnabled && client.bundleRequestsSupported) {
                                String libraryVersion = client.libraryVersion;
                                BillingClientInfo clientInfo = BillingBundles.createClientInfo(client.context);
                                ProtoBuilder requestBuilder = ConfigRequest.newBuilder();
                                ProtoBuilder versionBuilder = StringEntry.newBuilder();
                                // A lite builder's instance is immutable once built, so
                                // copyOnWrite must run before each change. The same check guards
                                // every set and put below.
                                if (!versionBuilder.instance.isMutable()) {
                                    versionBuilder.copyOnWrite();
                                }
                                StringEntry.setValue((StringEntry) versionBuilder.instance, libraryVersion);
                                StringEntry versionEntry = (StringEntry) versionBuilder.build();
                                if (!requestBuilder.instance.isMutable()) {
                                    requestBuilder.copyOnWrite();
                                }
                                // The request map carries the library version and the calling
                                // package under fixed keys.
                                ConfigRequest.mutableEntries((ConfigRequest) requestBuilder.instance).put("PLAY_BILLING_LIBRARY_VERSION", versionEntry);
                                ProtoBuilder packageBuilder = StringEntry.newBuilder();
                                String packageName = client.context.getPackageName();
                                if (!packageBuilder.instance.isMutable()) {
                                    packageBuilder.copyOnWrite();
                                }
                                StringEntry.setValue((StringEntry) packageBuilder.instance, packageName);
                                StringEntry packageEntry = (StringEntry) packageBuilder.build();
                                if (!requestBuilder.instance.isMutable()) {
                                    requestBuilder.copyOnWrite();
                                }
                                ConfigRequest.mutableEntries((ConfigRequest) requestBuilder.instance).put("CALLING_PACKAGE", packageEntry);
                                Bundle bundle = BillingBundles.toBundle(clientInfo, (ConfigRequest) requestBuilder.build());
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                BillingLogger logger = client.logger;
                                int connectionId = client.connectionId;
                                // The receiver binder passes the service's answer to callback;
                                // call() does not wait for that answer.
                                BillingConfigReceiver receiver = new BillingConfigReceiver(callback, logger, connectionId, 1);
                                BaseBinderProxy proxy = (BillingServiceProxy) service;
                                Parcel parcel = proxy.obtainParcel();
                                int parcelFlag = ParcelHelper.initFlag;
                                // Writing 1 before the bundle marks a non-null Parcelable, and the
                                // receiver binder follows. This matches the order in which the
                                // service reads its arguments.
                                parcel.writeInt(1);
                                bundle.writeToParcel(parcel, 0);
                                parcel.writeStrongBinder(receiver);
                                proxy.transact(parcel, 2001);
                            } else {
                                String packageName = client.context.getPackageName();
                                String versionName = client.versionName;
                                long trackingId = client.trackingId;
                                int helperFlag = BillingHelper.initFlag;
                                Bundle bundle = new Bundle();
                                BillingHelper.putClientExtras(bundle, versionName, trackingId);
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                BillingLogger logger = client.logger;
                                int connectionId = client.connectionId;
                                BillingConfigReceiver receiver = new BillingConfigReceiver(callback, logger, connectionId, 0);
                                ((BillingServiceProxy) service).getBillingConfig(packageName, bundle, receiver);
                            }
                        }
                    } catch (DeadObjectException e) {
                        // Both handlers report with code 62. A dead remote process maps to
                        // SERVICE_DISCONNECTED and any other exception to INTERNAL_ERROR.
                        client.failBillingConfig(callback, ResultConstants.SERVICE_DISCONNECTED, 62, e);
                    } catch (Exception e) {
                        client.failBillingConfig(callback, ResultConstants.INTERNAL_ERROR, 62, e);
                    }
                    // The billing branches return null; their outcome reaches the caller only
                    // through callback.
                    return null;
                }
            case 2:
                {
                    BillingConnection client = (BillingConnection) this.payload;
                    BillingCallback callback = (BillingCallback) this.owner;
                    client.getClass();
                    try {
                        if (false) {
                            throw (DeadObjectException) null;
                        }
                        // The guard order is the same as in kind 1, but each failure goes through
                        // failAlternativeBillingCheck with its own code.
                        if (!client.isReady(BillingFlags.readyCheck)) {
                            client.failAlternativeBillingCheck(callback, ResultConstants.SERVICE_DISCONNECTED, 2, null);
                        } else if (!client.alternativeBillingOnlySupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support alternative billing only.");
                            client.failAlternativeBillingCheck(callback, ResultConstants.ALTERNATIVE_BILLING_UNSUPPORTED, 66, null);
                        } else {
                            BillingBinder service;
                            synchronized (client.lock) {
                                service = client.service;
                            }
                            if (service == null) {
                                client.failAlternativeBillingCheck(callback, ResultConstants.SERVICE_DISCONNECTED, 107, null);
                            } else {
                                String packageName = client.context.getPackageName();
                                String versionName = client.versionName;
                                long trackingId = client.trackingId;
                                int helperFlag = BillingHelper.initFlag;
                                Bundle bundle = new Bundle();
                                BillingHelper.putClientExtras(bundle, versionName, trackingId);
                                BillingLogger logger = client.logger;
                                int connectionId = client.connectionId;
                                // The receiver forwards the availability answer to callback when
                                // the service replies.
                                AlternativeBillingReceiver receiver = new AlternativeBillingReceiver(callback, logger, connectionId);
                                ((BillingServiceProxy) service).isAlternativeBillingOnlyAvailable(packageName, bundle, receiver);
                            }
                        }
                    } catch (DeadObjectException e) {
                        // A dead remote process and any other exception share code 70 and differ
                        // only in the result reported.
                        client.failAlternativeBillingCheck(callback, ResultConstants.SERVICE_DISCONNECTED, 70, e);
                    } catch (Exception e) {
                        client.failAlternativeBillingCheck(callback, ResultConstants.INTERNAL_ERROR, 70, e);
                    }
                    return null;
                }
            case 3:
                {
                    BillingConnection client = (BillingConnection) this.payload;
                    BillingCallback callback = (BillingCallback) this.owner;
                    try {
                        if (!client.isReady(BillingFlags.readyCheck)) {
                            client.failReportingDetails(callback, ResultConstants.SERVICE_DISCONNECTED, 2, null);
                        } else if (!client.alternativeBillingOnlySupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support alternative billing only.");
                            client.failReportingDetails(callback, ResultConstants.ALTERNATIVE_BILLING_UNSUPPORTED, 66, null);
                        } else {
                            BillingBinder service;
                            synchronized (client.lock) {
                                service = client.service;
                            }
                            if (service == null) {
                                client.failReportingDetails(callback, ResultConstants.SERVICE_DISCONNECTED, 107, null);
                            } else {
                                String packageName = client.context.getPackageName();
                                String versionName = client.versionName;
                                long trackingId = client.trackingId;
                                int helperFlag = BillingHelper.initFlag;
                                Bundle bundle = new Bundle();
                                BillingHelper.putClientExtras(bundle, versionName, trackingId);
                                BillingLogger logger = client.logger;
                                int connectionId = client.connectionId;
                                AlternativeBillingReceiver receiver = new AlternativeBillingReceiver(callback, logger, connectionId, (byte) 0);
                                BaseBinderProxy proxy = (BillingServiceProxy) service;
                                Parcel parcel = proxy.obtainParcel();
                                // Arguments are written in the order the service expects: an int,
                                // the package name, the non-null marker and the bundle, then the
                                // receiver. Transaction code 1401 selects the remote method.
                                parcel.writeInt(21);
                                parcel.writeString(packageName);
                                int parcelFlag = ParcelHelper.initFlag;
                                parcel.writeInt(1);
                                bundle.writeToParcel(parcel, 0);
                                parcel.writeStrongBinder(receiver);
                                proxy.transact(parcel, 1401);
                            }
                        }
                    } catch (Exception e) {
                        // A single handler picks the result by exception type and uses code 69 in
                        // both cases.
                        client.failReportingDetails(callback, e instanceof DeadObjectException ? ResultConstants.SERVICE_DISCONNECTED : ResultConstants.INTERNAL_ERROR, 69, e);
                    }
                    return null;
                }
            // Kinds 4 to 6 delegate to the helper methods above and return their results directly.
            case 4:
                return this.queryAppInstanceId();
            case 5:
                return this.loadSettingsResult();
            case 6:
                return this.getConsentedAppInstanceId();
            default:
                {
                    // Here payload is a SnapshotUpdate and owner is the flag snapshot (a proto) to
                    // write through the store's file storage.
                    SnapshotUpdate update = (SnapshotUpdate) this.payload;
                    MessageLite snapshot = (MessageLite) this.owner;
                    FlagStore store = (FlagStore) update.store;
                    // The writer gets exactly one write option, and its values are fixed here.
                    WriteOption[] options = {new WriteOption(17, false)};
                    Exception e;
                    try {
                        SnapshotStorage storage = (SnapshotStorage) store.storage.get();
                        Uri uri = (Uri) update.uri;
                        SnapshotWriter writer = new SnapshotWriter(snapshot);
                        writer.options = options;
                        // open hands the writer the file at update.uri; the Void it returns is not
                        // used.
                        Void result = (Void) storage.open(uri, writer);
                        return null;
                    } catch (IOException ioError) {
                        e = ioError;
                    } catch (RuntimeException runtimeError) {
                        e = runtimeError;
                    }
                    // The warning names update.name and carries the caught exception.
                    LogUtil.log(Level.WARNING, store.logger(), e, "Failed to update snapshot for %s flags may be stale.",
                            (String) update.name);
                    return null;
                }
        }
    }

    /**
     * General constructor taking owner first and kind last. The four-argument overload below takes
     * kind first, so argument order differs between the overloads.
     */
    public BackgroundTask(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Sets the same three fields as above, taking kind first and owner last.
     */
    public BackgroundTask(int kind, Object payload, Object owner, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}
