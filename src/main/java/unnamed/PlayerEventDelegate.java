/*
 * Adapts one stored delegate object to many callback interfaces. Each interface method casts the
 * shared delegate field to the one type it expects and then forwards to it or acts on it, so an
 * instance works only for the methods that match what the constructor or a later assignment put
 * there; any other call throws ClassCastException. The largest parts handle steering-manifest load
 * events, track selection on a player host, and moving a single-channel subscription manager to a
 * multi-entry builder around a snapshot-scoped task. Static helpers classify track id strings and
 * build per-track maps whose packed index selectTrack later decodes.
 */
package unnamed;

import androidx.media3.common.Format;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventDelegate implements LoadEventListener, AvailabilityCheckable, ItemAccessor, RequestFailureListener, ResultConsumer, TimeResolver, StatusListener, ResultListener, ProgressListener, SchemaWriter {
    /**
     * Shared target of every interface method. Its runtime type is set by the chosen constructor,
     * and runAndWatch may replace it with a SubscriptionBuilder.
     */
    public Object delegate;

    public PlayerEventDelegate(int i) {
        // Case 16 stores a PendingTask; every other value, including 0 and negatives, stores an
        // empty SparseArray.
        switch (i) {
            case 16:
                this.delegate = new PendingTask();
                return;
            default:
                this.delegate = new SparseArray();
                return;
        }
    }

    /**
     * Leaves delegate null, so it must be assigned before any method that dereferences it is
     * called, or that call throws NullPointerException.
     */
    public PlayerEventDelegate() {
    }

    public PlayerEventDelegate(Object obj) {
        this.delegate = obj;
    }

    public PlayerEventDelegate(View view) {
        // On API 30 and above a ViewInsetsWrapper is built from 4 and the view, and its view field
        // is then set explicitly; older versions get a FlagFactory built from the same arguments.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewInsetsWrapper viewInsetsWrapper = new ViewInsetsWrapper(4, view);
            viewInsetsWrapper.view = view;
            this.delegate = viewInsetsWrapper;
        } else {
            this.delegate = new FlagFactory(4, view);
        }
    }

    /**
     * Returns true for a non-empty, non-special id that is all digits, such as "12". It also
     * returns true when the id's prefix before the index that indexOfChar reports for ':' is
     * non-empty and all digits. An index of 0 or less, or any non-digit in that prefix, gives
     * false. The outer loop returns at the first non-digit, so the prefix check runs at most once.
     */
    public static boolean isNumericPrefixed(String str) {
        if (str.length() != 0 && !isSpecialTag(str)) {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isDigit(str.charAt(i))) {
                    int indexOfChar = StringSearchUtil.indexOfChar(str, ':', 0, 6);
                    if (indexOfChar > 0) {
                        String substring = str.substring(0, indexOfChar);
                        for (int i2 = 0; i2 < substring.length(); i2++) {
                            if (!Character.isDigit(substring.charAt(i2))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Empty input gives false. Otherwise the result is true when the id itself, or what trimAfter
     * returns for ':' with an empty default, starts with "ext-" or equals "129".
     */
    public static boolean isSpecialTag(String str) {
        if (str.length() == 0) {
            return false;
        }
        return StringParser.startsWith(str, "ext-", false) || str.equals("129") || StringParser.startsWith(StringSearchUtil.trimAfter(':', str, ""), "ext-", false) || StringSearchUtil.trimAfter(':', str, "").equals("129");
    }

    /**
     * Builds one map per track of the group, in track order, holding the packed index, title,
     * language, selection flag and format id. z chooses the audio fields (channel count, with
     * codecs as codec) or the subtitle fields (MIME type as codec).
     */
    public static ArrayList buildTrackMaps(TrackGroupEntry trackGroupEntry, int i, boolean z) {
        IntRange indicesOf = ModifierUtil.indicesOf(0, trackGroupEntry.length);
        ArrayList arrayList = new ArrayList(Collections2.collectionSizeOf(indicesOf, 10));
        IntProgressionIterator it = (IntProgressionIterator) indicesOf.iterator();
        while (it.hasNext) {
            int nextInt = it.nextInt();
            Format format = trackGroupEntry.getFormat(nextInt);
            String str = format.sampleMimeType;
            String str2 = format.codecs;
            // A track counts as selected only when the group reports isSupported and the track's
            // own supported entry is true.
            boolean selected = trackGroupEntry.isSupported() && trackGroupEntry.supported[nextInt];
            // Group index in the upper 16 bits, track index in the lower 16 bits
            Integer valueOf = Integer.valueOf((i << 16) | (65535 & nextInt));
            Pair2 keyValuePair = new Pair2("index", valueOf);
            String str3 = format.label;
            if (str3 == null) {
                // Unlabelled tracks get a 1-based title built from the group and track numbers;
                // for example, audio group 0, track 1 becomes "Audio 1-2".
                str3 = (z ? "Audio" : "Subtitle") + " " + (i + 1) + "-" + (nextInt + 1);
            }
            Pair2 keyValuePair2 = new Pair2("title", str3);
            String str4 = format.language;
            // A missing language or id becomes an empty string, so the map never holds null under
            // these keys.
            if (str4 == null) {
                str4 = "";
            }
            Pair2 keyValuePair3 = new Pair2("language", str4);
            Boolean valueOf2 = Boolean.valueOf(selected);
            Pair2 keyValuePair4 = new Pair2("isSelected", valueOf2);
            String str5 = format.id;
            if (str5 == null) {
                str5 = "";
            }
            Pair2 keyValuePair5 = new Pair2("formatId", str5);
            Map<String, Object> mapOf = MapFactory.mapOf(keyValuePair, keyValuePair2, keyValuePair3, keyValuePair4, keyValuePair5);
            if (z) {
                mapOf.put("channels", Integer.valueOf(format.channelCount));
                mapOf.put("codec", str2 != null ? str2 : "");
            } else {
                mapOf.put("codec", str != null ? str : "");
                // When the MIME type is "application/x-media3-cues", codec holds that MIME type,
                // so the codecs string is exposed separately as sourceCodec.
                if (Intrinsics.areEqual(str, "application/x-media3-cues")) {
                    mapOf.put("sourceCodec", str2 != null ? str2 : "");
                }
            }
            arrayList.add(mapOf);
        }
        return arrayList;
    }

    /**
     * Throws any Throwable without a checked-exception declaration, because T is inferred as an
     * unchecked type at the call site. The declared RuntimeException return lets callers write
     * "throw rethrowUnchecked(...)" so that the statement ends the path.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override // unnamed.AvailabilityCheckable
    public boolean isAvailable() {
        return false;
    }

    /**
     * Sends the delegate record to the service over its binder and then completes the task with
     * null. obj must be a ClientTelemetryServiceClient whose service is a ServiceProxy, and obj2
     * must be a TaskCompleter. Any failure, including a checked one, is rethrown unchecked, and
     * the task is then left uncompleted.
     */
    @Override // unnamed.ResultConsumer
    public void accept(Object obj, Object obj2) {
        try {
            TaskCompleter taskCompleter = (TaskCompleter) obj2;
            ParcelableRecord parcelableRecord = (ParcelableRecord) this.delegate;
            ServiceProxy serviceProxy = (ServiceProxy) ((ServiceHolder) ((ClientTelemetryServiceClient) obj).getService());
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(serviceProxy.descriptor);
            int i = ServiceConstants.FLAGS;
            // A leading 0 or 1 tells the reader whether a record follows; a null delegate sends
            // only the 0.
            if (parcelableRecord == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelableRecord.writeToParcel(obtain, 0);
            }
            try {
                // Uses transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, and no reply parcel,
                // so the call does not wait for the remote side to finish.
                serviceProxy.binder.transact(1, obtain, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                obtain.recycle();
            }
            // Reached only when transact returned without throwing.
            taskCompleter.complete(null);
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * All the TimeResolver calls forward their arguments unchanged to the delegate, which must be
     * a SuspendCallable.
     */
    @Override // unnamed.TimeResolver
    public long calculateTimeUs(TimeValue timeValue, TimeValue timeValue2, TimeValue timeValue3) {
        return ((SuspendCallable) this.delegate).calculateTimeUs(timeValue, timeValue2, timeValue3);
    }

    @Override // unnamed.ResultListener
    public void onResult(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty treats null and "" alike, and only in that case is the bundle
        // delivered under "auto" and "_err". Any non-empty str only logs a warning.
        boolean empty = TextUtils.isEmpty(str);
        ResultSink resultSink = (ResultSink) this.delegate;
        if (empty) {
            resultSink.deliver("auto", "_err", bundle);
        } else {
            CoroutineErrors.warn("Unexpected call on client side");
        }
    }

    @Override // unnamed.StatusListener
    public void onStatusChanged(int i) {
        ((PlaybackStatusSink) this.delegate).onStatusChanged(i);
    }

    @Override // unnamed.StatusListener
    public void onReleased() {
        ((PlaybackStatusSink) this.delegate).onReleased();
    }

    @Override // unnamed.ItemAccessor
    public Item get(int i) {
        // Indexes the delegate array directly, so an index outside it throws
        // ArrayIndexOutOfBoundsException.
        return ((ItemImpl[]) this.delegate)[i];
    }

    @Override // unnamed.TimeResolver
    public TimeValue resolveTimestamp(long j, TimeValue timeValue, TimeValue timeValue2, TimeValue timeValue3) {
        return ((SuspendCallable) this.delegate).resolveTimestamp(j, timeValue, timeValue2, timeValue3);
    }

    @Override // unnamed.RequestFailureListener
    public void onRequestFailed(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((AnalyticsCore) this.delegate).reportFailure(str, i, th, bArr, map);
    }

    @Override // unnamed.TimeResolver
    public TimeValue resolveSeekStart(long j, TimeValue timeValue, TimeValue timeValue2, TimeValue timeValue3) {
        return ((SuspendCallable) this.delegate).resolveSeekStart(j, timeValue, timeValue2, timeValue3);
    }

    @Override // unnamed.TimeResolver
    public TimeValue resolveStart(TimeValue timeValue, TimeValue timeValue2, TimeValue timeValue3) {
        return ((SuspendCallable) this.delegate).resolveStart(timeValue, timeValue2, timeValue3);
    }

    public boolean isDebugLoggable() {
        Logger logger = ((LoggerHost) this.delegate).logger;
        LoggerHost.checkLogger(logger);
        // Level 3 is Log.DEBUG, so the result is true only when the logger's tag is enabled for
        // debug output.
        return Log.isLoggable(logger.getTag(), 3);
    }

    /**
     * Writes a nested message as a length-delimited field: first the tag with wire type 2, then
     * the size from computeSize, then the body through messageSchema with this object as the
     * writer. The size written must match the bytes the schema emits.
     */
    public void writeMessageField(int i, Object obj, MessageSchema messageSchema) throws IOException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        AbstractMessageLite abstractMessageLite = (AbstractMessageLite) obj;
        codedOutputStream.writeTag(i, 2);
        codedOutputStream.writeUInt32(abstractMessageLite.computeSize(messageSchema));
        messageSchema.writeTo(abstractMessageLite, this);
    }

    /**
     * Dispatches a cancelled-load event only while the source is enabled. It uses type 8, as every
     * load event in this class does, and fixed values for the track, format and time arguments.
     */
    @Override // unnamed.LoadEventListener
    public void onLoadCanceled(Loadable loadable, long j, long j2, boolean z) {
        ManifestLoadResult manifestLoadResult = (ManifestLoadResult) loadable;
        SteeringManifestSource steeringManifestSource = (SteeringManifestSource) this.delegate;
        if (steeringManifestSource.enabled) {
            LoadEventInfo createLoadEventInfo = SteeringManifestSource.createLoadEventInfo(manifestLoadResult, j, j2);
            EventDispatcher eventDispatcher = steeringManifestSource.eventDispatcher;
            // getClass here only forces a NullPointerException when the dispatcher is null.
            eventDispatcher.getClass();
            eventDispatcher.dispatchLoad(createLoadEventInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }
    }

    /**
     * While the source is enabled, stores the loaded manifest and posts a ManifestRunnable with it
     * to the task queue. It then moves manifestUri to the manifest's location if one is given,
     * schedules a RefreshTask of kind 0, and finally dispatches a completed-load event.
     */
    @Override // unnamed.LoadEventListener
    public void onLoadCompleted(Loadable loadable, long j, long j2) {
        ManifestLoadResult manifestLoadResult = (ManifestLoadResult) loadable;
        if (((SteeringManifestSource) this.delegate).enabled) {
            Object obj = manifestLoadResult.manifest;
            SteeringManifest steeringManifest = (SteeringManifest) obj;
            // Throws NullPointerException if the load produced no manifest, before any state
            // changes.
            obj.getClass();
            SteeringManifestSource steeringManifestSource = (SteeringManifestSource) this.delegate;
            steeringManifestSource.manifest = steeringManifest;
            steeringManifestSource.taskQueue.post(new ManifestRunnable(this, steeringManifest, 8));
            SteeringManifestSource steeringManifestSource2 = (SteeringManifestSource) this.delegate;
            Uri uri = steeringManifestSource2.manifestUri;
            // The current manifestUri must already be set, and it is kept when the new manifest
            // has no location.
            uri.getClass();
            Uri uri2 = steeringManifest.location;
            if (uri2 != null) {
                String uri2String = uri2.toString();
                // A location without a scheme is resolved against the current manifest URI
                if (uri2String == null || UriUtil.getUriIndices(uri2String)[0] == -1) {
                    uri2 = UriUtil.resolveUri(uri.toString(), uri2.toString());
                }
                uri = uri2;
            }
            steeringManifestSource2.manifestUri = uri;
            long j3 = steeringManifest.refreshIntervalMs;
            // A manifest whose interval equals this sentinel is refreshed after the 300000 ms
            // default, which is five minutes.
            if (j3 == -9223372036854775807L) {
                j3 = 300000;
            }
            DelayedTaskScheduler delayedTaskScheduler = ((SteeringManifestSource) this.delegate).scheduler;
            delayedTaskScheduler.getClass();
            RefreshTask refreshTask = new RefreshTask((SteeringManifestSource) this.delegate, 0);
            // The refresh is posted only after manifestUri has been updated above. It uses
            // RefreshTask kind 0, while the error path uses kind 1.
            delayedTaskScheduler.handler.postDelayed(refreshTask, j3);
            LoadEventInfo createLoadEventInfo = SteeringManifestSource.createLoadEventInfo(manifestLoadResult, j, j2);
            EventDispatcher eventDispatcher = ((SteeringManifestSource) this.delegate).eventDispatcher;
            eventDispatcher.getClass();
            eventDispatcher.dispatchLoadCompleted(createLoadEventInfo, 8);
        }
    }

    /**
     * Runs task inside a nested snapshot whose callback comes from the subscription manager for
     * actionHandler2, brackets the run with enter and exit, and returns the task's result. Before
     * that, a single-channel manager that already tracks a different handler is replaced by a
     * SubscriptionBuilder holding its entries, so later calls go to the builder.
     */
    public Object runAndWatch(ActionHandler2 actionHandler2, Task task) {
        // A null delegate is only logged here; the getClass call further down then throws
        // NullPointerException.
        if (((SubscriptionManager) this.delegate) == null) {
            DiagnosticLogger.logWarning("Called runAndWatch on a manager that has been disposed of");
        }
        SubscriptionManager subscriptionManager = (SubscriptionManager) this.delegate;
        if (subscriptionManager instanceof SingleSubscriptionSnapshotManager) {
            SingleSubscriptionSnapshotManager singleSubscriptionSnapshotManager = (SingleSubscriptionSnapshotManager) subscriptionManager;
            // Promotion happens only when the single manager has a subscription that differs from
            // the one passed in. The same subscription, or none, keeps the current manager.
            if (singleSubscriptionSnapshotManager.subscription != null && !singleSubscriptionSnapshotManager.subscription.equals(actionHandler2)) {
                SubscriptionBuilder subscriptionBuilder = new SubscriptionBuilder();
                ChannelKey channelKey = singleSubscriptionSnapshotManager.subscription;
                if (channelKey == null) {
                    DiagnosticLogger.logWarning("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                OpenHashMapStorage openHashMapStorage = singleSubscriptionSnapshotManager.currentList;
                ArrayList arrayList = subscriptionBuilder.entries;
                // Without a current list, only the cached value is paired with the old key, and
                // that value must be non-null. Otherwise every occupied key of the hash storage is
                // paired with it.
                if (openHashMapStorage == null) {
                    Object obj = singleSubscriptionSnapshotManager.cachedValue;
                    obj.getClass();
                    arrayList.add(new SubscriptionEntry(obj, channelKey));
                } else {
                    Object[] objArr = openHashMapStorage.keys;
                    long[] jArr = openHashMapStorage.controls;
                    // length is the index of the last control word scanned, so with fewer than two
                    // words nothing is read.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        // Walk the control bytes eight at a time and collect the keys of occupied slots
                        while (true) {
                            long j = jArr[i];
                            // If every byte of the word has its top bit set and its lowest bit
                            // clear, no byte can be below 128, so the word is skipped.
                            if (((~j) << 7 & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Reads 8 bytes per word, except for the last word (i == length),
                                // where the unsigned shift of ~0 yields 1 and only 7 bytes are
                                // read. For example, with length 2, words 0 and 1 read 8 bytes
                                // each and word 2 reads 7.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A byte below 128 marks an occupied slot, whose key sits at
                                    // the word index times 8 plus the byte position.
                                    if ((255 & j) < 128) {
                                        Object obj2 = objArr[(i << 3) + i3];
                                        arrayList.add(new SubscriptionEntry(obj2, channelKey));
                                    }
                                    j >>= 8;
                                }
                                // Fewer than 8 bytes means the last word has just been read, so
                                // the scan ends.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                // build() runs on the collected entries before the old manager is reset and the
                // delegate is replaced by the builder.
                subscriptionBuilder.build();
                singleSubscriptionSnapshotManager.reset();
                this.delegate = subscriptionBuilder;
            }
        }
        SubscriptionManager subscriptionManager2 = (SubscriptionManager) this.delegate;
        // Whatever the delegate now holds must be a SubscriptionManager, and a null throws
        // NullPointerException here.
        subscriptionManager2.getClass();
        ActionFunction2 createCallback = subscriptionManager2.createCallback(actionHandler2);
        GlobalSnapshot current = SnapshotManager.current();
        // The nested snapshot is taken from the current global snapshot with the manager's
        // callback, and enter is called before the task starts.
        Snapshot takeNestedSnapshot = current.takeNestedSnapshot(createCallback);
        subscriptionManager2.enter(actionHandler2);
        Object result;
        try {
            Snapshot makeCurrent = takeNestedSnapshot.makeCurrent();
            try {
                result = task.run();
            } finally {
                // The previous thread-local snapshot is restored even if the task throws.
                Snapshot.setThreadLocal(makeCurrent);
            }
        } finally {
            // The nested snapshot is applied whether or not the task completed normally, but exit
            // runs only after a normal return.
            takeNestedSnapshot.apply();
        }
        subscriptionManager2.exit();
        return result;
    }

    /**
     * Selects the type-3 track whose format id encodes the external index i, either directly as
     * "ext-<n>" or as what trimAfter on ':' returns; for example, id "ext-2" matches i = 2. With
     * no match it falls back to the first type-3 group whose first track id is special or not
     * numeric-prefixed, selects track 0 there, and logs a warning if no group qualifies.
     */
    public void selectExternalSubtitleTrack(int i) {
        ExoPlayerHost exoPlayerHost = (ExoPlayerHost) this.delegate;
        exoPlayerHost.ensureInitialized();
        TrackSelector trackSelector = exoPlayerHost.trackSelector;
        // Nothing happens when no track selector exists after initialization.
        if (trackSelector == null) {
            return;
        }
        Iterator<TrackGroupEntry> it = exoPlayerHost.getTrackGroups().groups.listIterator(0);
        while (it.hasNext()) {
            TrackGroupEntry next = it.next();
            if (next.trackGroup.type == 3) {
                int length = next.length;
                for (int i2 = 0; i2 < length; i2++) {
                    Format format = next.getFormat(i2);
                    String str = format.id;
                    Integer num = null;
                    if (str != null && str.length() != 0) {
                        if (!StringParser.startsWith(str, "ext-", false)) {
                            str = StringSearchUtil.trimAfter(':', str, "");
                        }
                        if (StringParser.startsWith(str, "ext-", false)) {
                            // substring(4) drops the "ext-" prefix before parsing, so "ext-12" is
                            // parsed as 12.
                            num = StringParser.parseIntOrNull(str.substring(4));
                        }
                    }
                    if (num != null && num.intValue() == i) {
                        TrackSelectionParameters trackSelectionParameters = trackSelector.parameters;
                        trackSelectionParameters.getClass();
                        // Parameters are rebuilt from the current ones so that other settings
                        // stay. Type 3 is re-enabled and overridden to the single matching track
                        // before the result is applied.
                        TrackSelectionParametersBuilder trackSelectionParametersBuilder = new TrackSelectionParametersBuilder(trackSelectionParameters);
                        trackSelectionParametersBuilder.setTrackTypeDisabled(3, false);
                        trackSelectionParametersBuilder.addOverride(new TrackOverride(next.trackGroup, ListFactory.singletonList(Integer.valueOf(i2))));
                        trackSelector.applyParameters(new TrackSelectionParameters(trackSelectionParametersBuilder));
                        return;
                    }
                }
            }
        }
        Log.w("TrackManager", "External subtitle streamIndex=" + i + " not found; falling back");
        exoPlayerHost.ensureInitialized();
        if (trackSelector == null) {
            return;
        }
        Iterator<TrackGroupEntry> it2 = exoPlayerHost.getTrackGroups().groups.listIterator(0);
        while (it2.hasNext()) {
            TrackGroupEntry next2 = it2.next();
            if (next2.trackGroup.type == 3) {
                Format format2 = next2.getFormat(0);
                String str2 = format2.id;
                // A missing id is treated as "", which is neither special nor numeric-prefixed, so
                // the fallback chooses such a group.
                if (str2 == null) {
                    str2 = "";
                }
                // Numeric-prefixed ids such as "3" are passed over unless they also count as
                // special.
                if (isSpecialTag(str2) || !isNumericPrefixed(str2)) {
                    TrackSelectionParameters trackSelectionParameters2 = trackSelector.parameters;
                    trackSelectionParameters2.getClass();
                    TrackSelectionParametersBuilder trackSelectionParametersBuilder2 = new TrackSelectionParametersBuilder(trackSelectionParameters2);
                    trackSelectionParametersBuilder2.setTrackTypeDisabled(3, false);
                    trackSelectionParametersBuilder2.addOverride(new TrackOverride(next2.trackGroup, ListFactory.singletonList(0)));
                    trackSelector.applyParameters(new TrackSelectionParameters(trackSelectionParametersBuilder2));
                    return;
                }
            }
        }
        Log.w("TrackManager", "No external subtitle track found");
    }

    /**
     * Applies track selection for track type i2 from the packed index i that buildTrackMaps
     * produces, using str only as a log label. A negative i disables the whole type. Otherwise the
     * group number counts only groups of type i2, so i = 65539 picks track 3 in the second such
     * group, provided that group has more than three tracks.
     */
    public void selectTrack(int i, int i2, String str) {
        ExoPlayerHost exoPlayerHost = (ExoPlayerHost) this.delegate;
        exoPlayerHost.ensureInitialized();
        TrackSelector trackSelector = exoPlayerHost.trackSelector;
        if (trackSelector == null) {
            return;
        }
        TrackSelectionParameters trackSelectionParameters = trackSelector.parameters;
        trackSelectionParameters.getClass();
        TrackSelectionParametersBuilder trackSelectionParametersBuilder = new TrackSelectionParametersBuilder(trackSelectionParameters);
        // Any i with the top bit set is negative, so it disables the type instead of being
        // decoded.
        if (i < 0) {
            trackSelectionParametersBuilder.setTrackTypeDisabled(i2, true);
            trackSelector.applyParameters(new TrackSelectionParameters(trackSelectionParametersBuilder));
            Log.d("TrackManager", str.concat(" track disabled"));
            return;
        }
        // Group index in the upper 16 bits, track index in the lower 16 bits
        Integer valueOf = Integer.valueOf(i >>> 16);
        Integer valueOf2 = Integer.valueOf(i & 65535);
        int intValue = valueOf.intValue();
        int intValue2 = valueOf2.intValue();
        Iterator<TrackGroupEntry> it = exoPlayerHost.getTrackGroups().groups.listIterator(0);
        // i3 counts only groups of the requested type, in the player's order.
        int i3 = 0;
        while (it.hasNext()) {
            TrackGroupEntry next = it.next();
            if (next.trackGroup.type == i2) {
                // If the matching group is too short, i3 moves past intValue and no later group
                // can match, so the method ends with the not-found warning.
                if (i3 == intValue && intValue2 < next.length) {
                    Format format2 = next.getFormat(intValue2);
                    String str2 = format2.sampleMimeType;
                    String str3 = format2.codecs;
                    // Re-enables the type, undoing any earlier disable, and overrides the group to
                    // the single requested track.
                    trackSelectionParametersBuilder.setTrackTypeDisabled(i2, false);
                    trackSelectionParametersBuilder.addOverride(new TrackOverride(next.trackGroup, ListFactory.singletonList(Integer.valueOf(intValue2))));
                    trackSelector.applyParameters(new TrackSelectionParameters(trackSelectionParametersBuilder));
                    StringBuilder sb = new StringBuilder(str);
                    sb.append(" track set to group ");
                    sb.append(intValue);
                    sb.append(", track ");
                    sb.append(intValue2);
                    BuilderHelper.appendFields(sb, ", mime=", str2, ", codecs=", str3);
                    Log.d("TrackManager", Formatter.joinFields(sb, ", label=", format2.label, ", language=", format2.language));
                    return;
                }
                i3++;
            }
        }
        Log.w("TrackManager", new StringBuilder(str).append(" track index ").append(i).append(" not found").toString());
    }

    /**
     * Returns FlutterLoaderConfig.DEFAULT_ACTION on every path, after choosing from the error when
     * the next refresh runs.
     */
    @Override // unnamed.LoadEventListener
    public LoadErrorAction onLoadError(Loadable loadable, long j, long j2, IOException iOException, int i) {
        ManifestLoadResult manifestLoadResult = (ManifestLoadResult) loadable;
        LoadErrorAction loadErrorAction = FlutterLoaderConfig.DEFAULT_ACTION;
        SteeringManifestSource steeringManifestSource = (SteeringManifestSource) this.delegate;
        if (!steeringManifestSource.enabled) {
            return loadErrorAction;
        }
        // Non-HTTP errors get Integer.MAX_VALUE, which matches neither 410 nor 429, so they take
        // the default branch.
        int i2 = iOException instanceof HttpDataSource$InvalidResponseCodeException ? ((HttpDataSource$InvalidResponseCodeException) iOException).O : Integer.MAX_VALUE;
        long j3;
        // HTTP 410 stops the source: the listener is cleared, the scheduler's cancel is called,
        // and the sentinel delay means no refresh is posted.
        if (i2 == 410) {
            FlutterLoaderConfig flutterLoaderConfig = steeringManifestSource.config;
            flutterLoaderConfig.getClass();
            flutterLoaderConfig.setEventListener(null);
            DelayedTaskScheduler delayedTaskScheduler = steeringManifestSource.scheduler;
            delayedTaskScheduler.getClass();
            delayedTaskScheduler.cancel();
            j3 = -9223372036854775807L;
        } else {
            j3 = 300000L;
            // HTTP 429 reads the first Retry-After value as seconds, so "30" gives 30000 ms. An
            // unparsable value logs a warning and keeps 300000 ms, and so does a missing header.
            if (i2 == 429) {
                List list = (List) manifestLoadResult.response.headers.get("Retry-After");
                if (list != null) {
                    try {
                        j3 = Long.parseLong((String) list.get(0)) * 1000;
                    } catch (NumberFormatException e) {
                        MediaUtil.logWarning("SteeringManifestTracker", "Retry-After header string doesn't contain a parsable long");
                    }
                }
            } else {
                // Other errors reuse the last manifest's refresh interval when it has one, and
                // otherwise keep 300000 ms.
                SteeringManifest steeringManifest = steeringManifestSource.manifest;
                if (steeringManifest != null) {
                    long refreshIntervalMs = steeringManifest.refreshIntervalMs;
                    if (refreshIntervalMs != -9223372036854775807L) {
                        j3 = refreshIntervalMs;
                    }
                }
            }
        }
        if (j3 != -9223372036854775807L) {
            DelayedTaskScheduler delayedTaskScheduler2 = steeringManifestSource.scheduler;
            delayedTaskScheduler2.getClass();
            RefreshTask refreshTask = new RefreshTask(steeringManifestSource, 1);
            delayedTaskScheduler2.handler.postDelayed(refreshTask, j3);
        }
        // z is true only on the 410 path, and it is passed to both the posted ErrorNotifier and
        // the dispatched error event.
        boolean z = j3 == -9223372036854775807L;
        steeringManifestSource.taskQueue.post(new ErrorNotifier(this, iOException, z));
        LoadEventInfo createLoadEventInfo = SteeringManifestSource.createLoadEventInfo(manifestLoadResult, j, j2);
        EventDispatcher eventDispatcher = steeringManifestSource.eventDispatcher;
        eventDispatcher.getClass();
        eventDispatcher.dispatchLoadError(createLoadEventInfo, 8, iOException, z);
        return loadErrorAction;
    }

    /**
     * Forwards progress along with the retry count i, only while the source is enabled, and uses
     * the same fixed track, format and time arguments as the cancel event.
     */
    @Override // unnamed.LoadEventListener
    public void onLoadProgress(Loadable loadable, long j, long j2, int i) {
        ManifestLoadResult manifestLoadResult = (ManifestLoadResult) loadable;
        SteeringManifestSource steeringManifestSource = (SteeringManifestSource) this.delegate;
        if (steeringManifestSource.enabled) {
            LoadEventInfo createLoadEventInfo = SteeringManifestSource.createLoadEventInfo(manifestLoadResult, j, j2);
            EventDispatcher eventDispatcher = steeringManifestSource.eventDispatcher;
            eventDispatcher.getClass();
            eventDispatcher.dispatchLoadProgress(createLoadEventInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, i);
        }
    }
}
