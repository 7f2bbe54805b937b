/*
 * Runs one of eighteen small coroutine bodies, picked by taskKind, inside a single SuspendLambda
 * whose three slots, subject, primary and secondary, carry that body's inputs. A caller builds an
 * instance with the inputs, then the coroutine machinery calls invoke, which calls create to make
 * a fresh instance bound to the receiver and runs invokeSuspend on it. The bodies cover several
 * areas: turning episode maps into Episode objects, UPnP device discovery and lookup through a
 * bound AndroidUpnpService, subtitle font lookup and import, mpv HDR state polling, player UI
 * state updates, a settings migration, a DataStore write, and drawing a bitmap onto a Surface. No
 * body here returns COROUTINE_SUSPENDED, so each one finishes within a single invokeSuspend call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Base64;
import android.view.Surface;

import dev.jdtech.mpv.MPVLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import org.json.JSONObject;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.android.AndroidUpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.types.UDN;
import org.jupnp.registry.Registry;

public final class CoroutineTask3 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the bundled coroutine bodies runs
    public final int taskKind;
    /**
     * The receiver or first input for the chosen kind; it is not final because create overwrites
     * it with the scope, collector or preferences object for kinds 0, 1, 3, 7, 8 and 15.
     */
    public Object subject;
    /**
     * First typed input; its real type depends on taskKind, for example a List of episode maps for
     * kind 0 or a Surface bitmap for kinds 16 and 17.
     */
    public final Object primary;
    /**
     * Second typed input, often the ResultCallback2 that receives the outcome in the UPnP kinds.
     */
    public final Object secondary;

    /**
     * Sets all three slots; arity 2 tells SuspendLambda that invoke takes a receiver plus the
     * continuation.
     */
    public CoroutineTask3(Object subject, Object primary, Object secondary, Continuation continuation, int taskKind) {
        super(2, continuation);
        this.taskKind = taskKind;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fills in the bitmap of every ImageRegistry entry that has none yet, trying an inline data
     * URL first and then an asset under the prefix held in secondary; entries that already have a
     * bitmap are left as they are.
     */
    private final Object loadBitmaps(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any entry is touched.
        ResultKt.throwOnFailure(obj);
        Iterator it = ((ImageRegistry) this.subject).getEntries().values().iterator();
        while (it.hasNext()) {
            ImageEntry imageEntry = (ImageEntry) it.next();
            imageEntry.getClass();
            String url = imageEntry.url;
            // The data-URL branch runs only when no bitmap is set, the URL starts with "data:" and
            // "base64," appears after index 0, so an entry such as "data:image/png;base64,..."
            // qualifies while a plain file name does not.
            if (imageEntry.bitmap == null && StringParser.startsWith(url, "data:", false) && StringSearchUtil.indexOf(url, "base64,", 0, false, 6) > 0) {
                try {
                    // Everything after the first comma is the payload; for
                    // "data:image/png;base64,AAAA" the substring is "AAAA"; flag 0 is
                    // Base64.DEFAULT, and bad input throws IllegalArgumentException, which is
                    // logged and leaves the bitmap null.
                    byte[] decode = Base64.decode(url.substring(StringSearchUtil.indexOf(url, ',', 0, 6) + 1), 0);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inScaled is turned on and inDensity is set to 160 before decoding; the same
                    // options are used again on the asset path below.
                    options.inScaled = true;
                    options.inDensity = 160;
                    // decodeByteArray can return null for bytes it cannot read, so the entry may
                    // still be null here and then falls through to the asset attempt.
                    imageEntry.bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length, options);
                } catch (IllegalArgumentException e) {
                    Logger.warn("data URL did not have correct base64 format.", e);
                }
            }
            Context context = (Context) this.primary;
            String str = (String) this.secondary;
            // Asset fallback only when decoding left no bitmap and an asset prefix was given; a
            // null prefix means data URLs are the only source.
            if (imageEntry.bitmap == null && str != null) {
                InputStream inputStream = null;
                try {
                    // The asset path is the prefix joined directly to the URL with no separator
                    // added, so the prefix must end with its own slash if one is needed.
                    inputStream = context.getAssets().open(str + url);
                } catch (IOException e2) {
                    Logger.warn("Unable to open asset.", e2);
                }
                if (inputStream != null) {
                    Bitmap bitmap = null;
                    try {
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inScaled = true;
                        options2.inDensity = 160;
                        bitmap = BitmapFactory.decodeStream(inputStream, null, options2);
                    } catch (IllegalArgumentException e3) {
                        Logger.warn("Unable to decode image.", e3);
                    } finally {
                        // The stream is closed in finally whether decoding succeeded, returned
                        // null or threw; a close failure is only logged.
                        try {
                            inputStream.close();
                        } catch (IOException e4) {
                            Logger.warn("Unable to close asset.", e4);
                        }
                    }
                    // Only asset images are passed through ImageScaler.scale to the entry's width
                    // and height; data-URL bitmaps are stored at their decoded size.
                    if (bitmap != null) {
                        imageEntry.bitmap = ImageScaler.scale(bitmap, imageEntry.width, imageEntry.height);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for one run; kinds that need the receiver store obj in subject,
        // while kinds 2, 4, 5, 6 and 9 to 14, 16 and 17 copy the captured subject and ignore obj.
        switch (this.taskKind) {
            case 0:
                // Uses the four-argument constructor, so subject is null until the next line sets
                // it to the CoroutineScope.
                CoroutineTask3 coroutineTask3 = new CoroutineTask3((List) this.primary, (PlayerDataBridge) this.secondary, continuation, 0);
                coroutineTask3.subject = obj;
                return coroutineTask3;
            case 1:
                CoroutineTask3 coroutineTask32 = new CoroutineTask3((BaseMarker) this.primary, (StoreListener) this.secondary, continuation, 1);
                coroutineTask32.subject = obj;
                return coroutineTask32;
            case 2:
                // The receiver is dropped here because this body needs only the plugin, the
                // request and the callback captured at construction.
                return new CoroutineTask3((UpnpPlugin) this.subject, (RequestArgs) this.primary, (ResultCallback2) this.secondary, continuation, 2);
            case 3:
                CoroutineTask3 coroutineTask33 = new CoroutineTask3((UpnpPlugin) this.primary, (ResultCallback2) this.secondary, continuation, 3);
                coroutineTask33.subject = obj;
                return coroutineTask33;
            case 4:
                return new CoroutineTask3((UpnpPlugin) this.subject, (RequestArgs) this.primary, (ResultCallback2) this.secondary, continuation, 4);
            case 5:
                return new CoroutineTask3((UpnpPlugin) this.subject, (DiscoveryRequest) this.primary, (ResultCallback2) this.secondary, continuation, 5);
            case 6:
                return new CoroutineTask3((String) this.subject, (ResolvedSubtitleStyle) this.primary, (MpvPlayerCore) this.secondary, continuation, 6);
            case 7:
                CoroutineTask3 coroutineTask34 = new CoroutineTask3((MpvPlayerCore) this.primary, (MPVLib) this.secondary, continuation, 7);
                coroutineTask34.subject = obj;
                return coroutineTask34;
            case 8:
                CoroutineTask3 coroutineTask35 = new CoroutineTask3((Context) this.primary, (IconRequest) this.secondary, continuation, 8);
                coroutineTask35.subject = obj;
                return coroutineTask35;
            case 9:
                return new CoroutineTask3((PlayerEpisodeController) this.subject, (PlaybackController) this.primary, (BooleanState) this.secondary, continuation, 9);
            case 10:
                return new CoroutineTask3((ActionFunction2) this.subject, (SubtitleSettingsState) this.primary, (ImportedFont) this.secondary, continuation, 10);
            case 11:
                return new CoroutineTask3((Context) this.subject, (String) this.primary, (Uri) this.secondary, continuation, 11);
            case 12:
                return new CoroutineTask3((MigrationStep) this.subject, (SubtitleSettingsState) this.primary, (PlayerSettings) this.secondary, continuation, 12);
            case 13:
                return new CoroutineTask3((PlaybackController) this.subject, (PlaybackRangeHolder) this.primary, (BooleanState) this.secondary, continuation, 13);
            case 14:
                return new CoroutineTask3((ImageRegistry) this.subject, (Context) this.primary, (String) this.secondary, continuation, 14);
            case 15:
                CoroutineTask3 coroutineTask36 = new CoroutineTask3((Preferences.Key) this.primary, (String) this.secondary, continuation, 15);
                coroutineTask36.subject = obj;
                return coroutineTask36;
            case 16:
                return new CoroutineTask3((Surface) this.subject, (Bitmap) this.primary, (ImageReaderTexture) this.secondary, continuation, 16);
            default:
                return new CoroutineTask3((Surface) this.subject, (Bitmap) this.primary, (VideoFrame) this.secondary, continuation, 17);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1, 6, 8, 11 and 14 hand back invokeSuspend's value, such as the episode list or
        // the imported font, while every other kind runs the body and returns Unit whatever it
        // produced.
        switch (this.taskKind) {
            case 0:
                return ((CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineTask3 coroutineTask33 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                coroutineTask33.invokeSuspend(unit3);
                return unit3;
            case 3:
                CoroutineTask3 coroutineTask34 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                coroutineTask34.invokeSuspend(unit4);
                return unit4;
            case 4:
                CoroutineTask3 coroutineTask35 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                coroutineTask35.invokeSuspend(unit5);
                return unit5;
            case 5:
                CoroutineTask3 coroutineTask36 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                coroutineTask36.invokeSuspend(unit6);
                return unit6;
            case 6:
                return ((CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                CoroutineTask3 coroutineTask37 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                coroutineTask37.invokeSuspend(unit7);
                return unit7;
            case 8:
                return ((CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                CoroutineTask3 coroutineTask38 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                coroutineTask38.invokeSuspend(unit8);
                return unit8;
            case 10:
                CoroutineTask3 coroutineTask39 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                coroutineTask39.invokeSuspend(unit9);
                return unit9;
            case 11:
                return ((CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                CoroutineTask3 coroutineTask310 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                coroutineTask310.invokeSuspend(unit10);
                return unit10;
            case 13:
                // Kind 13 runs as a flow collector lambda, so the receiver is a FlowCollector and
                // not a CoroutineScope.
                CoroutineTask3 coroutineTask311 = (CoroutineTask3) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit11 = Unit.INSTANCE;
                coroutineTask311.invokeSuspend(unit11);
                return unit11;
            case 14:
                return ((CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                // Kind 15 runs as a DataStore edit block whose receiver is the MutablePreferences
                // being changed.
                CoroutineTask3 coroutineTask312 = (CoroutineTask3) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit12 = Unit.INSTANCE;
                coroutineTask312.invokeSuspend(unit12);
                return unit12;
            case 16:
                CoroutineTask3 coroutineTask313 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                coroutineTask313.invokeSuspend(unit13);
                return unit13;
            default:
                CoroutineTask3 coroutineTask314 = (CoroutineTask3) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit14 = Unit.INSTANCE;
                coroutineTask314.invokeSuspend(unit14);
                return unit14;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        String property;
        // Each branch first calls throwOnFailure so that a failed resume is rethrown before any
        // work starts.
        switch (this.taskKind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Iterable iterable = (List) this.primary;
                PlayerDataBridge playerDataBridge = (PlayerDataBridge) this.secondary;
                ArrayList arrayList = new ArrayList();
                Iterator it3 = iterable.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    // Checked once per element, so cancelling the scope stops a long list at the
                    // next item by throwing CancellationException.
                    JobKt.ensureActive(coroutineScope.getCoroutineContext());
                    // Elements that are not maps, or maps without a String "episodeId", give no
                    // Episode and are left out of the result.
                    Map map = next instanceof Map ? (Map) next : null;
                    Episode episode = null;
                    if (map != null) {
                        playerDataBridge.getClass();
                        List emptyList = EmptyList.INSTANCE;
                        Object obj2 = map.get("episodeId");
                        String str2 = obj2 instanceof String ? (String) obj2 : null;
                        if (str2 != null) {
                            Object obj3 = map.get("cast");
                            List list = obj3 instanceof List ? (List) obj3 : null;
                            Object obj4 = map.get("chapters");
                            List list2 = obj4 instanceof List ? (List) obj4 : null;
                            Object obj5 = map.get("seasonId");
                            String str3 = obj5 instanceof String ? (String) obj5 : null;
                            Object obj6 = map.get("title");
                            String str4 = obj6 instanceof String ? (String) obj6 : null;
                            // A missing or non-String title becomes the empty string, while the
                            // other text fields stay null.
                            if (str4 == null) {
                                str4 = "";
                            }
                            Object obj7 = map.get("indexNumber");
                            Number number = obj7 instanceof Number ? (Number) obj7 : null;
                            // Any Number is accepted and truncated with intValue, so 3.0 or 3.9
                            // both become episode 3.
                            Integer num = number != null ? Integer.valueOf(number.intValue()) : null;
                            Object obj8 = map.get("seasonIndexNumber");
                            Number number2 = obj8 instanceof Number ? (Number) obj8 : null;
                            Integer num2 = number2 != null ? Integer.valueOf(number2.intValue()) : null;
                            Object obj9 = map.get("runtimeMs");
                            Number number3 = obj9 instanceof Number ? (Number) obj9 : null;
                            // runtimeMs and playbackPositionMs default to 0 when absent or not
                            // numeric, and isPlayed defaults to false.
                            long longValue = number3 != null ? number3.longValue() : 0L;
                            Object obj10 = map.get("imageUrl");
                            String str5 = obj10 instanceof String ? (String) obj10 : null;
                            Object obj11 = map.get("playbackPositionMs");
                            Number number4 = obj11 instanceof Number ? (Number) obj11 : null;
                            long longValue2 = number4 != null ? number4.longValue() : 0L;
                            Object obj12 = map.get("isPlayed");
                            Boolean bool = obj12 instanceof Boolean ? (Boolean) obj12 : null;
                            boolean booleanValue = bool != null ? bool.booleanValue() : false;
                            // The raw "skipMarkers" value is handed on to SkipMarkers.fromValue
                            // unchecked, so that parser sees whatever type the map holds.
                            SkipMarkers parseSkipMarkers = SkipMarkers.fromValue(map.get("skipMarkers"));
                            Object obj13 = map.get("description");
                            String str6 = obj13 instanceof String ? (String) obj13 : null;
                            Object obj14 = map.get("rating");
                            Number number5 = obj14 instanceof Number ? (Number) obj14 : null;
                            Double d = number5 != null ? Double.valueOf(number5.doubleValue()) : null;
                            Object obj15 = map.get("airDate");
                            String str7 = obj15 instanceof String ? (String) obj15 : null;
                            List castList;
                            // A missing "cast" list gives the shared empty list; a present list
                            // keeps only map entries with a non-blank String name.
                            if (list != null) {
                                ArrayList arrayList2 = new ArrayList();
                                for (Object obj16 : list) {
                                    Map map2 = obj16 instanceof Map ? (Map) obj16 : null;
                                    CastMember castMember = null;
                                    if (map2 != null) {
                                        Object nameValue = map2.get("name");
                                        String castName = nameValue instanceof String ? (String) nameValue : null;
                                        // Cast entries without a usable name are skipped
                                        if (castName != null && !StringSearchUtil.isBlank(castName)) {
                                            Object profileValue = map2.get("profileUrl");
                                            String profileUrl = profileValue instanceof String ? (String) profileValue : null;
                                            Object characterValue = map2.get("character");
                                            String character = characterValue instanceof String ? (String) characterValue : null;
                                            castMember = new CastMember(castName, profileUrl, character);
                                        }
                                    }
                                    if (castMember != null) {
                                        arrayList2.add(castMember);
                                    }
                                }
                                castList = arrayList2;
                            } else {
                                castList = emptyList;
                            }
                            List chapterList = emptyList;
                            // Chapters that Chapter.fromValue rejects with null are dropped, and
                            // the list is empty when "chapters" is absent.
                            if (list2 != null) {
                                ArrayList arrayList3 = new ArrayList();
                                chapterList = arrayList3;
                                for (Object obj17 : list2) {
                                    Chapter chapter = Chapter.fromValue(obj17);
                                    if (chapter != null) {
                                        arrayList3.add(chapter);
                                    }
                                }
                            }
                            // Example: a map holding only episodeId "e1" and indexNumber 2 gives
                            // title "", index 2, runtime 0, position 0, not played, with empty
                            // cast and chapter lists.
                            episode = new Episode(str2, str3, str4, num, num2, longValue, str5, longValue2, booleanValue, parseSkipMarkers, str6, d, str7, castList, chapterList);
                        }
                    }
                    if (episode != null) {
                        arrayList.add(episode);
                    }
                }
                // Output order follows input order with the rejected elements removed.
                return arrayList;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.subject;
                // UNDISPATCHED starts each child at once on the current thread until it first
                // suspends, so the first updater starts before the second is launched.
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                BaseMarker baseMarker = (BaseMarker) this.primary;
                StoreListener updateSink = (StoreListener) this.secondary;
                BaseProcessor.launch(coroutineScope2, null, coroutineStart, new StoreUpdateCoroutine(baseMarker, updateSink, null, 1), 1);
                // Both updaters share the same marker and listener and differ only in the variant
                // number; only the second Job is returned to the caller.
                return BaseProcessor.launch(coroutineScope2, null, coroutineStart, new StoreUpdateCoroutine(baseMarker, updateSink, null, 2), 1);
            case 2:
                ResultCallback2 resultCallback2 = (ResultCallback2) this.secondary;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    ((UpnpPlugin) this.subject).getControlPoint().getClass();
                    // The registry's media devices that the current search admits, as refreshDevice gives
                    // each; none while the service is unbound.
                    ArrayList discovered = new ArrayList();
                    // A null service means the UPnP service is not bound yet, and the callback
                    // then receives an empty list without error.
                    AndroidUpnpService discoveryService = ((UpnpPlugin) this.subject).getControlPoint().service;
                    if (discoveryService != null) {
                        for (Device device : discoveryService.getRegistry().getDevices()) {
                            if (((UpnpPlugin) this.subject).channel.admits(device)) {
                                // Devices that are not RemoteDevice are cast to LocalDevice for
                                // mapping.
                                discovered.add(device instanceof RemoteDevice ? DeviceMapper.fromRemote((RemoteDevice) device) : DeviceMapper.fromLocal((LocalDevice) device));
                            }
                        }
                    }
                    resultCallback2.onResult(discovered);
                } catch (Exception e) {
                    // Any failure, including a ClassCastException from mapping, reaches the
                    // callback as a Result.Failure and not as a thrown exception.
                    resultCallback2.onResult(new Result.Failure(e));
                }
                return Unit.INSTANCE;
            case 3:
                Unit unit = Unit.INSTANCE;
                ResultCallback2 resultCallback22 = (ResultCallback2) this.secondary;
                CoroutineScope coroutineScope3 = (CoroutineScope) this.subject;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    UpnpPlugin upnpPlugin = (UpnpPlugin) this.primary;
                    Context context = upnpPlugin.context;
                    if (context != null) {
                        // Flag 1 is Context.BIND_AUTO_CREATE; success is reported as soon as
                        // bindService returns, before the service connection is actually
                        // established.
                        context.bindService(new Intent(context, (Class<?>) AndroidUpnpServiceImpl.class), upnpPlugin.serviceConnection, 1);
                        resultCallback22.onResult(unit);
                    } else {
                        // With no Context the bind is not attempted and the caller receives an
                        // IllegalStateException wrapped in a failure.
                        resultCallback22.onResult(new Result.Failure(new IllegalStateException("Context is not available. Ensure the plugin is attached to the engine.")));
                    }
                } catch (Exception e2) {
                    resultCallback22.onResult(new Result.Failure(e2));
                }
                return unit;
            case 4:
                ResultCallback2 booleanCallback = (ResultCallback2) this.secondary;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    // Looks up a single device by its UDN string; UDN.valueOf parses the text, and
                    // a device that is not found gives null.
                    UpnpController controlPoint = ((UpnpPlugin) this.subject).getControlPoint();
                    String str8 = ((RequestArgs) this.primary).udn;
                    controlPoint.getClass();
                    Object deviceInfo = null;
                    AndroidUpnpService androidUpnpService = controlPoint.service;
                    if (androidUpnpService != null) {
                        Registry registry = androidUpnpService.getRegistry();
                        if (registry != null) {
                            Device device = registry.getDevice(UDN.valueOf(str8), false);
                            if (device != null) {
                                if (device instanceof RemoteDevice) {
                                    deviceInfo = DeviceMapper.fromRemote((RemoteDevice) device);
                                } else if (device instanceof LocalDevice) {
                                    deviceInfo = DeviceMapper.fromLocal((LocalDevice) device);
                                }
                            }
                        }
                    }
                    // The callback receives the mapped device or null when the service is unbound,
                    // the registry is missing or no device matches.
                    booleanCallback.onResult(deviceInfo);
                } catch (Exception e3) {
                    booleanCallback.onResult(new Result.Failure(e3));
                }
                return Unit.INSTANCE;
            case 5:
                SearchTargetType searchTargetType = SearchTargetType.ALL_MEDIA;
                Unit unit2 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    UpnpPlugin upnpPlugin2 = (UpnpPlugin) this.subject;
                    // Checks run in order: service bound, timeout positive, listener present; the
                    // first failure stops the search and goes to the callback.
                    if (!upnpPlugin2.bound) {
                        throw new IllegalStateException("UPnP service is not bound. Please ensure the service is started before calling startDiscovery.");
                    }
                    DiscoveryRequest discoveryRequest = (DiscoveryRequest) this.primary;
                    // A zero or negative timeout, for example 0 seconds, is rejected before the
                    // filter or the running search is changed.
                    if (discoveryRequest.timeout.seconds <= 0L) {
                        throw new IllegalArgumentException("Discovery timeout must be greater than 0 seconds.");
                    }
                    UpnpEvents registryListener = upnpPlugin2.channel;
                    // CertUtil.fail throws, so the throw null after it is never reached and only
                    // satisfies the compiler's flow check.
                    if (registryListener == null) {
                        CertUtil.fail("upnpRegistryListener");
                        throw null;
                    }
                    SearchTarget searchTarget = discoveryRequest.target;
                    String str9 = searchTarget != null ? searchTarget.value : null;
                    // Matching is case-insensitive on substrings:
                    // "urn:schemas-upnp-org:device:MediaRenderer:1" gives MEDIA_RENDERER, a value
                    // containing MediaServer gives MEDIA_SERVER, and a blank or null target keeps
                    // ALL_MEDIA.
                    if (str9 != null && !StringSearchUtil.isBlank(str9)) {
                        if (StringSearchUtil.containsIgnoreCase(str9, "MediaRenderer", true)) {
                            searchTargetType = SearchTargetType.MEDIA_RENDERER;
                        } else if (StringSearchUtil.containsIgnoreCase(str9, "MediaServer", true)) {
                            searchTargetType = SearchTargetType.MEDIA_SERVER;
                        }
                    }
                    // The new filter must be set before the pending devices are re-posted, so that
                    // the re-posted events are judged against it.
                    registryListener.deviceType = searchTargetType;
                    UpnpEvents registryListener2 = ((UpnpPlugin) this.subject).channel;
                    if (registryListener2 == null) {
                        CertUtil.fail("upnpRegistryListener");
                        throw null;
                    }
                    // Re-announce the devices queued before the filter changed
                    Iterable snapshot = ListMerge.snapshot(registryListener2.pending);
                    // The queue is copied before it is cleared so the loop below works on a stable
                    // list while new arrivals can be queued again.
                    registryListener2.pending.clear();
                    Iterator it4 = snapshot.iterator();
                    while (it4.hasNext()) {
                        registryListener2.handler.post(new DeviceEventNotifier(registryListener2, (RequestArgs) it4.next(), 0));
                    }
                    // The previous search handle and the previous listener job are cancelled
                    // before a new search starts, so only one discovery job is tracked in
                    // listener.
                    Job searchHandle = ((UpnpPlugin) this.subject).searchHandle;
                    if (searchHandle != null) {
                        searchHandle.cancel(null);
                    }
                    Job deferredValue = ((UpnpPlugin) this.subject).listener;
                    if (deferredValue != null) {
                        deferredValue.cancel(null);
                    }
                    // A fresh search is sent only when the service and its control point exist;
                    // otherwise the listener job is still launched.
                    AndroidUpnpService androidUpnpService2 = ((UpnpPlugin) this.subject).getControlPoint().service;
                    if (androidUpnpService2 != null) {
                        ControlPoint controlPoint2 = androidUpnpService2.getControlPoint();
                        if (controlPoint2 != null) {
                            controlPoint2.search();
                        }
                    }
                    UpnpPlugin upnpPlugin3 = (UpnpPlugin) this.subject;
                    // The new job is stored in listener so the next startDiscovery call can cancel
                    // it; success is reported to the callback right after launch, not when
                    // discovery ends.
                    upnpPlugin3.listener = BaseProcessor.launch(upnpPlugin3.scope, null, null, new DiscoveryJob(discoveryRequest, upnpPlugin3, null, 28), 3);
                    ((ResultCallback2) this.secondary).onResult(unit2);
                } catch (Exception e4) {
                    ((ResultCallback2) this.secondary).onResult(new Result.Failure(e4));
                }
                return unit2;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SubtitleFontManager subtitleFontManager = SubtitleFontManager.INSTANCE;
                String str10 = (String) this.subject;
                File findFontFile = SubtitleFontManager.findFontFile(str10);
                // The family name comes from the font file when one is found and readable;
                // otherwise it comes from the resolved style, and a blank style value becomes
                // "Droid Sans Fallback".
                if (findFontFile == null || (property = SubtitleFontManager.readFontFamilyName(findFontFile)) == null) {
                    property = ((ResolvedSubtitleStyle) this.primary).fontFamily;
                    if (StringSearchUtil.isBlank(property)) {
                        property = "Droid Sans Fallback";
                    }
                }
                MpvPlayerCore mpvPlayerCore = (MpvPlayerCore) this.secondary;
                // A blank font name is replaced by the folder holding the app's subtitle font
                // file, or the empty string when that file or its parent is missing.
                if (StringSearchUtil.isBlank(str10)) {
                    String fontsPath = null;
                    File fontFile = subtitleFontManager.getSubtitleFontFile(mpvPlayerCore.context);
                    if (fontFile != null) {
                        File parentFile = fontFile.getParentFile();
                        if (parentFile != null) {
                            fontsPath = parentFile.getAbsolutePath();
                        }
                    }
                    str10 = fontsPath != null ? fontsPath : "";
                }
                // The pair is the family name and either the given font name or that fallback
                // folder path.
                return new Pair2(property, str10);
            case 7:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.subject;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MPVLib mPVLib = (MPVLib) this.secondary;
                try {
                    // Reads mpv's HDR state as a JSON string; a null property gives a null motion
                    // value without parsing.
                    String propertyString = mPVLib.getPropertyString("capy-android-hdr-state");
                    // optString returns the empty string when "motion" is absent, so null here
                    // only means the property itself was null or parsing failed.
                    result = propertyString != null ? new JSONObject(propertyString).optString("motion") : null;
                } catch (Throwable th3) {
                    result = new Result.Failure(th3);
                }
                // A parse or read failure is turned into null, so the UI update still runs, just
                // with no motion value.
                String str11 = (String) (result instanceof Result.Failure ? null : result);
                MpvPlayerCore mpvPlayerCore2 = (MpvPlayerCore) this.primary;
                // The update is posted to the main handler because this body may run off the main
                // thread.
                mpvPlayerCore2.mainHandler.post(new HdrStateUpdate(mpvPlayerCore2, mPVLib, str11, 11));
                return Unit.INSTANCE;
            case 8:
                CoroutineScope coroutineScope5 = (CoroutineScope) this.subject;
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Context context2 = (Context) this.primary;
                try {
                    // The icon is read from the bundled Flutter assets as "<iconName>.png" in the
                    // ai icons folder.
                    InputStream open = context2.getAssets().open("flutter_assets/assets/icons/ai/" + ((IconRequest) this.secondary).iconName + ".png");
                    try {
                        Bitmap decodeStream = BitmapFactory.decodeStream(open);
                        result = decodeStream != null ? new BitmapImage(decodeStream) : null;
                    } catch (Throwable decodeError) {
                        // closeFinally closes the stream and attaches any close error to the
                        // decode error before rethrowing it.
                        CloseableKt.closeFinally(open, decodeError);
                        throw decodeError;
                    }
                    CloseableKt.closeFinally(open, null);
                } catch (Throwable th4) {
                    result = new Result.Failure(th4);
                }
                // A missing asset, an undecodable image and every other error all give null, so
                // callers cannot tell these cases apart.
                return result instanceof Result.Failure ? null : result;
            case 9:
                PlaybackController playbackController = (PlaybackController) this.primary;
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SwitchTracker taskSlot = ((PlayerEpisodeController) this.subject).timeSource;
                // The snapshot takes the controller's error only while a task sits in the slot and
                // the controller has failed. Otherwise this run does nothing.
                if (taskSlot.callback != null && playbackController.hasError()) {
                    BooleanState booleanState = (BooleanState) this.secondary;
                    // The copy sets the error flag and message on the current snapshot; every
                    // other field is carried over as the mask argument dictates.
                    booleanState.setValue(PlayerUiSnapshot.copy((PlayerUiSnapshot) booleanState.getValue(), false, false, false, 0L, true, playbackController.getErrorMessage(), null, false, null, false, 0L, null, 0L, 8143));
                }
                return Unit.INSTANCE;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ActionFunction2 actionFunction22 = (ActionFunction2) this.subject;
                SubtitleSettingsState subtitleSettingsState = (SubtitleSettingsState) this.primary;
                ImportedFont loadedFont2 = (ImportedFont) this.secondary;
                // Only the three font fields are replaced from the imported font; the settings
                // copy goes to the action function instead of being returned.
                actionFunction22.invoke(SubtitleSettingsState.copy(subtitleSettingsState, 0.0d, loadedFont2.fontName, loadedFont2.fontDisplayName, loadedFont2.fontDir, null, 0.0d, 0.0d, 0.0d, 0, 0, 0.0d, 0.0d, null, false, null, null, 33554417));
                return Unit.INSTANCE;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SubtitleFontManager subtitleFontManager2 = SubtitleFontManager.INSTANCE;
                Context context3 = (Context) this.subject;
                String str12 = (String) this.primary;
                Uri uri = (Uri) this.secondary;
                context3.getClass();
                try {
                    File filesDir = context3.getFilesDir();
                    File file2 = new File(filesDir, "subtitle_fonts");
                    // mkdirs is called without checking its result; if the folder could not be
                    // made, the copy below fails and the whole import returns null.
                    file2.mkdirs();
                    // The subfolder is named from the sanitized original name, while the file
                    // inside keeps the raw name or "font.ttf" when blank.
                    String sanitizeFileName = SubtitleFontManager.sanitizeFileName(str12);
                    File file3 = new File(file2, sanitizeFileName);
                    if (file3.exists()) {
                        // Clear out the existing directory for this font before copying it again
                        Iterator it5 = FilesKt.walkBottomUp(file3).iterator();
                        boolean deletedAll = true;
                        while (it5.hasNext()) {
                            File next2 = (File) it5.next();
                            // walkBottomUp visits children before their folder, so every folder is
                            // already empty when its turn to be deleted comes.
                            deletedAll = (next2.delete() || !next2.exists()) && deletedAll;
                        }
                    }
                    file3.mkdirs();
                    // Example: a blank name gets the file name "font.ttf", and the family fallback
                    // below then becomes "font".
                    if (StringSearchUtil.isBlank(str12)) {
                        str12 = "font.ttf";
                    }
                    File file4 = new File(file3, str12);
                    // The trailing separator makes a sibling such as "fontsX" fail the prefix
                    // test; a name like "../x.ttf" resolves outside and throws IOException, which
                    // ends as a null result.
                    String fontDirPath = file3.getCanonicalPath() + File.separator;
                    if (!file4.getCanonicalPath().startsWith(fontDirPath)) {
                        throw new IOException("Font file name resolves outside the font directory: " + str12);
                    }
                    // A null stream from the resolver is turned into an IOException so that it
                    // takes the same failure path as other errors.
                    InputStream openInputStream = context3.getContentResolver().openInputStream(uri);
                    if (openInputStream == null) {
                        throw new IOException("openInputStream returned null for " + uri);
                    }
                    try {
                        // The output is closed before the input, each with closeFinally so that a
                        // close error is attached to any copy error.
                        FileOutputStream fileOutputStream = new FileOutputStream(file4);
                        try {
                            MediaUtil.copy(openInputStream, fileOutputStream);
                        } catch (Throwable copyError) {
                            CloseableKt.closeFinally(fileOutputStream, copyError);
                            throw copyError;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable writeError) {
                        CloseableKt.closeFinally(openInputStream, writeError);
                        throw writeError;
                    }
                    CloseableKt.closeFinally(openInputStream, null);
                    // The stored path is relative to the app files folder, such as
                    // "subtitle_fonts/" followed by the sanitized name.
                    String str13 = "subtitle_fonts/" + sanitizeFileName;
                    String readFontFamilyName = SubtitleFontManager.readFontFamilyName(file4);
                    if (readFontFamilyName == null) {
                        // When the font has no readable family name, the file name minus its last
                        // extension is used: "My.Font.otf" gives "My.Font", and "Roboto" stays
                        // "Roboto".
                        int lastDotIndex = StringSearchUtil.lastIndexOf(str12, '.', 0, 6);
                        readFontFamilyName = lastDotIndex == -1 ? str12 : str12.substring(0, lastDotIndex);
                    }
                    result = new ImportedFont(str13, readFontFamilyName, str12);
                } catch (Throwable th5) {
                    result = new Result.Failure(th5);
                }
                // Every error, including the path check and a failed copy, yields null and not an
                // exception.
                return result instanceof Result.Failure ? null : result;
            case 12:
                Unit unit3 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MigrationStep migrationStep = (MigrationStep) this.subject;
                // Runs the migration once and only while the pending state still equals the state
                // captured at launch; a newer pending state makes this run do nothing.
                if (!migrationStep.done && CertUtil.areEqual(migrationStep.pendingState, (SubtitleSettingsState) this.primary)) {
                    PlayerSettings migrate = SettingsMigrator.migrate((PlayerSettings) this.secondary, migrationStep.defaults);
                    migrationStep.settings = migrate;
                    migrationStep.emit(SubtitleSettingsState.copy((SubtitleSettingsState) this.primary, 0.0d, null, null, null, null, 0.0d, 0.0d, 0.0d, 0, 0, 0.0d, 0.0d, null, false, null, migrate.options, 16777215));
                    // Clearing the pending state, the dirty flag and setting done after the emit
                    // keeps a repeat launch from migrating twice.
                    migrationStep.pendingState = null;
                    migrationStep.dirty = false;
                    migrationStep.done = true;
                    // The secondary subtitle toggle is read from the migrated settings, defaulting
                    // to false when the key is missing.
                    migrationStep.secondaryEnabledState.setValue(Boolean.valueOf(migrate.getBoolean("mpvSecondarySubtitleEnabled", false)));
                }
                return unit3;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PlaybackController playbackController2 = (PlaybackController) this.subject;
                // The state is read once so that all the flags copied below come from the same
                // snapshot.
                PlaybackState state = playbackController2.getPlaybackState();
                BooleanState booleanState2 = (BooleanState) this.secondary;
                booleanState2.setValue(PlayerUiSnapshot.copy((PlayerUiSnapshot) booleanState2.getValue(), state.isPlaying, state.isBuffering, state.hasRenderedFrame, playbackController2.getDuration(), state.hasError, state.errorMessage, state.errorKind, state.isEnded, playbackController2.getTrackInfo(), state.assOverlayVisible, state.assOverlayGeneration, null, 0L, 6144));
                BooleanState booleanState3 = ((PlaybackRangeHolder) this.primary).rangeState;
                // Position and buffered position are read separately from the state snapshot, so
                // they can be slightly newer than it.
                booleanState3.setValue(new ProgressState(4, playbackController2.getPosition(), playbackController2.getBufferedPosition()));
                return Unit.INSTANCE;
            case 14:
                // Kind 14 returns Unit once every registry entry has been tried.
                return loadBitmaps(obj);
            case 15:
                MutablePreferences flagStore = (MutablePreferences) this.subject;
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Preferences.Key flagEntry = (Preferences.Key) this.primary;
                String str14 = (String) this.secondary;
                // Writes the given String under the key, replacing any earlier value in this edit.
                flagStore.set(flagEntry, str14);
                return Unit.INSTANCE;
            case 16:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Surface surface = (Surface) this.subject;
                // lockCanvas with a null dirty rect locks the whole surface, and every lock must
                // be paired with unlockCanvasAndPost.
                Canvas lockCanvas = surface.lockCanvas(null);
                try {
                    // Color 0 with CLEAR mode wipes the old frame to transparent so pixels outside
                    // the drawn bitmap do not keep stale content.
                    lockCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // With a null source rect the whole bitmap is stretched to fill a rectangle
                    // the size of the texture, starting at the origin.
                    lockCanvas.drawBitmap((Bitmap) this.primary, null, new Rect(0, 0, ((ImageReaderTexture) this.secondary).getWidth(), ((ImageReaderTexture) this.secondary).getHeight()), null);
                    return Unit.INSTANCE;
                } finally {
                    // Unlocking in finally posts the canvas even if drawing throws, so the surface
                    // is never left locked.
                    surface.unlockCanvasAndPost(lockCanvas);
                }
            default:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Surface surface2 = (Surface) this.subject;
                // Locks the whole surface as in kind 16; the unlock in finally below again pairs
                // with this lock.
                Canvas lockCanvas2 = surface2.lockCanvas(null);
                try {
                    lockCanvas2.drawColor(0, PorterDuff.Mode.CLEAR);
                    // Same as kind 16, with the size taken from a VideoFrame instead.
                    lockCanvas2.drawBitmap((Bitmap) this.primary, null, new Rect(0, 0, ((VideoFrame) this.secondary).getWidth(), ((VideoFrame) this.secondary).getHeight()), null);
                    return Unit.INSTANCE;
                } finally {
                    // Posts the frame and releases the lock on both the normal and the exception
                    // paths.
                    surface2.unlockCanvasAndPost(lockCanvas2);
                }
        }
    }

    /**
     * Used for kinds whose subject is filled in later by create; until then subject stays null.
     */
    public CoroutineTask3(Object primary, Object secondary, Continuation continuation, int taskKind) {
        super(2, continuation);
        this.taskKind = taskKind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
