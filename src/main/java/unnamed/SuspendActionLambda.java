/*
 * Runs one of 27 small coroutine bodies, picked by the integer $id (0 to 26), with up to two
 * captured values held in first and second. k is the entry point: it casts the incoming scope to
 * the type the chosen body expects, calls m to build a fresh instance bound to the given
 * continuation, and runs that instance's o with Unit. m copies the id and the captured values into
 * the new instance, and for some ids stores the invocation value in first. o does the work, such
 * as cached image metadata, parsing and merging danmaku comments, restarting a job, configuring a
 * player cache, saving a file, DLNA controller steps, an mpv preload commit, building a share
 * chooser intent and preference checks. Any throwable from a body leaves o unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;
import android.util.LruCache;

import androidx.core.content.FileProvider;

import com.renvorio.capyplayer.MainActivity;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import dev.jdtech.mpv.MPVLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;

import org.json.JSONObject;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.registry.Registry;

import sun.misc.Unsafe;

/**
 * One class serves every body. $id picks the branch in k, m and o alike, so a new body needs a
 * matching case in all three switches, or it lands in their default branches.
 */
public final class SuspendActionLambda extends d86 implements ca2 {
    /**
     * Set once in a constructor. m passes the same literal id to the instance it creates, so a
     * body keeps its id across every invocation.
     */
    public final int $id;
    /**
     * Not final because m assigns it after construction for ids 1, 2, 3, 6, 7, 9, 15, 25 and 26,
     * where it receives the invocation value (a scope or preferences object). For the other ids it
     * is a captured value carried over by m.
     */
    public Object first;
    /**
     * The captured value is passed unchanged to each instance m creates. Each branch of o casts it
     * to the type that branch expects.
     */
    public final Object second;

    /**
     * Used where both values are captured. The literal 2 and the continuation go straight to the
     * superclass.
     */
    public SuspendActionLambda(Object first, Object second, Continuation continuation, int id) {
        super(2, continuation);
        this.$id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first null. The callers in m assign it right after construction for the ids that
     * store the invocation value there.
     */
    public SuspendActionLambda(Object second, Continuation continuation, int id) {
        super(2, continuation);
        this.$id = id;
        this.second = second;
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        int id = this.$id;
        Unit unit = Unit.INSTANCE;
        switch(id) {
            case 0: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 1: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 2: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 3: {
                // Id 3 alone takes a VersionedState. m stores it in first, and o compares it with
                // the captured state.
                return ((SuspendActionLambda)this.m(((VersionedState)scope), ((Continuation)continuation))).o(unit);
            }
            case 4: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                // o's value is dropped here. Callers of this id always see Unit, whatever the body
                // computed.
                return unit;
            }
            case 5: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 6: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 7: {
                ((SuspendActionLambda)this.m(((iz3)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 8: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 9: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 10: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 11: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 12: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 13: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 14: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 15: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 16: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 17: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 18: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 19: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 20: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 21: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 22: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 23: {
                ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
            case 24: {
                return ((SuspendActionLambda)this.m(((nw0)scope), ((Continuation)continuation))).o(unit);
            }
            case 25: {
                return ((SuspendActionLambda)this.m(((iz3)scope), ((Continuation)continuation))).o(unit);
            }
            default: {
                ((SuspendActionLambda)this.m(((iz3)scope), ((Continuation)continuation))).o(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation m(Object value, Continuation continuation) {
        Object captured = this.second;
        switch(this.$id) {
            case 0: {
                return new SuspendActionLambda(((ImageMetadataHandler)this.first), ((String)captured), continuation, 0);
            }
            case 1: {
                // Only the payload map is captured. The scope arrives as value and is read back in
                // o as first.
                SuspendActionLambda lambda = new SuspendActionLambda(((Map)captured), continuation, 1);
                lambda.first = value;
                return lambda;
            }
            case 2: {
                SuspendActionLambda lambda = new SuspendActionLambda(((RestartableJob)captured), continuation, 2);
                lambda.first = value;
                return lambda;
            }
            case 3: {
                SuspendActionLambda lambda = new SuspendActionLambda(((VersionedState)captured), continuation, 3);
                lambda.first = value;
                return lambda;
            }
            case 4: {
                return new SuspendActionLambda(((ExoMediaPlayer)this.first), ((SettingsStore2)captured), continuation, 4);
            }
            case 5: {
                return new SuspendActionLambda(((nw1)this.first), ((Uri)captured), continuation, 5);
            }
            case 6: {
                SuspendActionLambda lambda = new SuspendActionLambda(((m92)captured), continuation, 6);
                lambda.first = value;
                return lambda;
            }
            case 7: {
                SuspendActionLambda lambda = new SuspendActionLambda(((o92)captured), continuation, 7);
                lambda.first = value;
                return lambda;
            }
            case 8: {
                return new SuspendActionLambda(((n83)this.first), ((String)captured), continuation, 8);
            }
            case 9: {
                SuspendActionLambda lambda = new SuspendActionLambda(((b93)captured), continuation, 9);
                lambda.first = value;
                return lambda;
            }
            case 10: {
                return new SuspendActionLambda(((DlnaController)this.first), ((ws2)captured), continuation, 10);
            }
            case 11: {
                return new SuspendActionLambda(((DlnaController)this.first), ((ws2)captured), continuation, 11);
            }
            case 12: {
                return new SuspendActionLambda(((DlnaController)this.first), ((ws2)captured), continuation, 12);
            }
            case 13: {
                return new SuspendActionLambda(((DlnaController)this.first), ((ws2)captured), continuation, 13);
            }
            case 14: {
                return new SuspendActionLambda(((MediaSource)this.first), ((ParcelFileDescriptor)captured), continuation, 14);
            }
            case 15: {
                SuspendActionLambda lambda = new SuspendActionLambda(((MpvPlayerCore)captured), continuation, 15);
                lambda.first = value;
                return lambda;
            }
            case 16: {
                return new SuspendActionLambda(((MpvPlayerCore)this.first), ((PreloadSession)captured), continuation, 16);
            }
            case 17: {
                return new SuspendActionLambda(((m92)this.first), ((String)captured), continuation, 17);
            }
            case 18: {
                return new SuspendActionLambda(((GestureType)this.first), ((uz3)captured), continuation, 18);
            }
            case 19: {
                return new SuspendActionLambda(((List)this.first), ((DanmakuSettings)captured), continuation, 19);
            }
            case 20: {
                return new SuspendActionLambda(((PlayerEpisodeController)this.first), ((PlayerLaunchConfig)captured), continuation, 20);
            }
            case 21: {
                return new SuspendActionLambda(((PlayerLaunchConfig)this.first), ((BrightnessController)captured), continuation, 21);
            }
            case 22: {
                return new SuspendActionLambda(((uz3)this.first), ((uz3)captured), continuation, 22);
            }
            case 23: {
                // first is passed through without a cast because o checks whether it is a
                // Result.Failure before using it as settings.
                return new SuspendActionLambda(this.first, ((PlayerSettingsController)captured), continuation, 23);
            }
            case 24: {
                return new SuspendActionLambda(((yw1)this.first), ((Map)captured), continuation, 24);
            }
            case 25: {
                SuspendActionLambda lambda = new SuspendActionLambda(((Set)captured), continuation, 25);
                lambda.first = value;
                return lambda;
            }
            default: {
                SuspendActionLambda lambda = new SuspendActionLambda(((List)captured), continuation, 26);
                lambda.first = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object o(Object result) {
        try {
            switch(this.$id) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ImageMetadataHandler handler = (ImageMetadataHandler)this.first;
                    String path = (String)this.second;
                    Integer zero = 0;
                    File file = new File(path);
                    long length = file.length();
                    long lastModified = file.lastModified();
                    // The key joins path, byte length and modification time, so an edited file
                    // misses the old entry. For example, "/p/a.jpg" of 2048 bytes modified at 5000
                    // gives "/p/a.jpg:2048:5000". File.length and lastModified return 0 for a
                    // missing file, so such a path maps to "path:0:0".
                    StringBuilder keyBuilder = new StringBuilder(path);
                    keyBuilder.append(":");
                    keyBuilder.append(length);
                    keyBuilder.append(":");
                    keyBuilder.append(lastModified);
                    String cacheKey = keyBuilder.toString();
                    LruCache cache = handler.metadataCache;
                    // The LruCache is held by the handler, so entries persist across invocations
                    // that use the same handler.
                    Map metadata = (Map)cache.get(cacheKey);
                    if(metadata == null) {
                        // inJustDecodeBounds fills outWidth, outHeight and outMimeType from the
                        // header without allocating pixels. If decoding fails, outWidth and
                        // outHeight stay at -1.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        // Full metadata is built only when the image/jpeg check passes and both
                        // dimensions are positive. Every other case, including unreadable files,
                        // falls to the zero-size map.
                        if(ex2.f(options.outMimeType, "image/jpeg") && options.outWidth > 0 && options.outHeight > 0) {
                            Object orientationResult;
                            // Any throwable while reading EXIF becomes a Result.Failure, which is
                            // then replaced by orientation 1, so a broken EXIF block still yields
                            // unrotated dimensions.
                            try {
                                orientationResult = new ExifReader(path).readOrientation();
                            }
                            catch(Throwable throwable) {
                                orientationResult = new Result.Failure(throwable);
                            }
                            if(orientationResult instanceof Result.Failure) {
                                orientationResult = 1;
                            }
                            int orientation = ((Number)orientationResult).intValue();
                            // EXIF orientations 5 to 8 swap width and height
                            boolean rotated = 5 <= orientation && orientation < 9;
                            int sdkInt = Build.VERSION.SDK_INT;
                            wa4[] pairs = new wa4[4];
                            // A rotated orientation reports swapped dimensions. For example, a
                            // 4000×3000 header with orientation 6 yields width 3000 and height
                            // 4000. Orientation 1 keeps 4000×3000.
                            pairs[0] = new wa4("width", (Integer)(rotated ? options.outHeight : options.outWidth));
                            pairs[1] = new wa4("height", (Integer)(rotated ? options.outWidth : options.outHeight));
                            // Both values depend only on the platform level. On API 30 and later
                            // they are 12 and 6291456, below it 16 and 1048576.
                            pairs[2] = new wa4("loadBytesPerPixel", (Integer)(sdkInt >= 30 ? 12 : 16));
                            pairs[3] = new wa4("maxPixelCount", (Integer)(sdkInt >= 30 ? 6291456 : 1048576));
                            metadata = fj3.o0(pairs);
                        }
                        else {
                            // Non-JPEG or undecodable files carry only width and height, both 0,
                            // with no per-pixel or pixel-count entries.
                            metadata = fj3.o0(new wa4("width", zero), new wa4("height", zero));
                        }
                        // The zero-size result is cached too, so a non-JPEG file is not decoded
                        // again until its key changes.
                        cache.put(cacheKey, metadata);
                    }
                    return metadata;
                }
                case 1: {
                    // The scope given to m, read back from first.
                    nw0 scope = (nw0)this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Map payload = (Map)this.second;
                    Object itemsValue = payload.get("items");
                    // A missing or non-list "items" value falls back to eo1.s, so the loop still
                    // runs over that iterable rather than failing.
                    Iterable items = itemsValue instanceof List ? (List)itemsValue : null;
                    if(items == null) {
                        items = eo1.s;
                    }
                    ArrayList comments = new ArrayList();
                    for(Object itemValue: items) {
                        // p07.t is called with the scope's context for every item, before the item
                        // is parsed.
                        p07.t(scope.m());
                        Map item = itemValue instanceof Map ? ((Map)itemValue) : null;
                        DanmakuComment comment = null;
                        if(item != null) {
                            Object timeValue = item.get("timeMs");
                            Number time = timeValue instanceof Number ? ((Number)timeValue) : null;
                            // Items that are not maps, or that lack a numeric timeMs, produce no
                            // comment and are skipped silently.
                            if(time != null) {
                                long timeMs = time.longValue();
                                Object modeValue = item.get("mode");
                                Number modeNumber = modeValue instanceof Number ? ((Number)modeValue) : null;
                                // Defaults are mode 1, color -1 and an empty text. For example,
                                // {"timeMs": 1500, "text": "hi"} gives a comment with mode 1,
                                // color -1, time 1500 and text "hi". A non-integral number is
                                // truncated by intValue or longValue.
                                int mode = modeNumber == null ? 1 : modeNumber.intValue();
                                Object colorValue = item.get("color");
                                Number colorNumber = colorValue instanceof Number ? ((Number)colorValue) : null;
                                int color = colorNumber == null ? -1 : colorNumber.intValue();
                                Object textValue = item.get("text");
                                String text = textValue instanceof String ? ((String)textValue) : null;
                                if(text == null) {
                                    text = "";
                                }
                                comment = new DanmakuComment(mode, color, timeMs, text);
                            }
                        }
                        if(comment != null) {
                            comments.add(comment);
                        }
                    }
                    // Each header field is taken only when it is a String. Any other value, or an
                    // absent key, becomes null in the payload.
                    Object statusValue = payload.get("status");
                    String status = statusValue instanceof String ? ((String)statusValue) : null;
                    Object episodeIdValue = payload.get("episodeId");
                    String episodeId = episodeIdValue instanceof String ? ((String)episodeIdValue) : null;
                    Object animeTitleValue = payload.get("animeTitle");
                    String animeTitle = animeTitleValue instanceof String ? ((String)animeTitleValue) : null;
                    Object sourceIdValue = payload.get("sourceId");
                    String sourceId = sourceIdValue instanceof String ? ((String)sourceIdValue) : null;
                    Object sourceNameValue = payload.get("sourceName");
                    String sourceName = null;
                    if(sourceNameValue instanceof String) {
                        sourceName = (String)sourceNameValue;
                    }
                    // The constructor order differs from the read order: status comes after the
                    // source fields, just before the comment list.
                    return new DanmakuPayload(episodeId, animeTitle, sourceId, sourceName, status, comments);
                }
                case 2: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    nw0 scope = (nw0)this.first;
                    RestartableJob restartable = (RestartableJob)this.second;
                    // getAndSet(null) removes the running job before the new launch, and that old
                    // job is handed to LaunchLambda along with the restartable, so only the new
                    // body sees it.
                    qy2 previous = (qy2)restartable.activeJob.getAndSet(null);
                    AtomicReference activeJob = restartable.activeJob;
                    // The new job is launched in the given scope before it is published in
                    // activeJob.
                    h16 job = v97.E(scope, null, null, new LaunchLambda(previous, restartable, null, 15), 3);
                    // compareAndSet publishes the job only if the slot is still empty and then
                    // returns true. If another caller has stored a job meanwhile, this returns
                    // false and the job it just launched is not stored. The loop repeats only when
                    // the slot reads empty again after a failed swap.
                    while(true) {
                        if(activeJob.compareAndSet(null, job)) {
                            return true;
                        }
                        if(activeJob.get() != null) {
                            return false;
                        }
                    }
                }
                case 3: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    VersionedState state = (VersionedState)this.first;
                    // True only for a ReadyState whose version is not newer than the captured
                    // state's. With a captured version of 5, ready version 4 or 5 gives true,
                    // ready version 6 gives false, and any non-ready state gives false.
                    return state instanceof ReadyState && state.version <= ((VersionedState)this.second).version;
                }
                case 4: {
                    Unit unit = Unit.INSTANCE;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ExoMediaPlayer player = (ExoMediaPlayer)this.first;
                    SettingsStore2 settings = (SettingsStore2)this.second;
                    // exclusive is true unless settings exist and exoReuseCache is set. Null
                    // settings count as not reusing.
                    boolean exclusive = !(settings != null && settings.getBoolean("exoReuseCache", false));
                    boolean lowEnd = ValueComparator.isLowEndDevice(player.appContext);
                    int cacheSize = 0;
                    // Size stays 0 when settings exist with exoCacheOnDisk false. Null settings
                    // count as enabled. With reuse on, the larger of the two cacheSizeFor results
                    // (false and true) is taken. Otherwise the size follows the device's low-end
                    // flag.
                    if(settings == null || settings.getBoolean("exoCacheOnDisk", true)) {
                        cacheSize = settings != null && settings.getBoolean("exoReuseCache", false) ? Math.max(ExoCacheConfig.cacheSizeFor(settings, false), ExoCacheConfig.cacheSizeFor(settings, true)) : ExoCacheConfig.cacheSizeFor(settings, lowEnd);
                    }
                    CacheHandle handle = player.getCacheManager();
                    LinkedHashMap entries = handle.store.entries;
                    // If the current entry already has the wanted size and exclusive flag, the
                    // body returns without reconfiguring. requireEntry is applied to the handle's
                    // key and the store's entries for both checks.
                    if(((CacheEntry)ExoCacheConfig.requireEntry(handle.key, entries)).maxBytes == cacheSize) {
                        CacheHandle currentHandle = player.getCacheManager();
                        LinkedHashMap currentEntries = currentHandle.store.entries;
                        if(((CacheEntry)ExoCacheConfig.requireEntry(currentHandle.key, currentEntries)).exclusive == exclusive) {
                            return unit;
                        }
                    }
                    Object outcome;
                    // A configure failure is caught and only logged under ExoPlayerCore, so
                    // callers of this id never see it.
                    try {
                        CacheHandle configHandle = player.getCacheManager();
                        configHandle.store.configure(cacheSize, configHandle.key, exclusive);
                        outcome = unit;
                    }
                    catch(Throwable throwable) {
                        outcome = new Result.Failure(throwable);
                    }
                    Throwable failure = Result.a(outcome);
                    if(failure != null) {
                        Log.w("ExoPlayerCore", "Failed to configure EXO video cache", failure);
                    }
                    return unit;
                }
                case 5: {
                    nw1 delegate = (nw1)this.first;
                    // The activity owned by the delegate supplies the content resolver and is
                    // passed to ev.Z below.
                    MainActivity activity = delegate.s;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        Uri uri = (Uri)this.second;
                        byte[] bytes = delegate.S;
                        // openOutputStream may return null. In that case nothing is written, but
                        // ev.Z is still called and its result posted.
                        OutputStream outputStream = activity.getContentResolver().openOutputStream(uri);
                        if(outputStream != null) {
                            // When the delegate holds no bytes, the stream is opened and closed
                            // without writing, which leaves the target empty or unchanged.
                            if(bytes != null) {
                                try {
                                    outputStream.write(bytes);
                                }
                                catch(Throwable throwable) {
                                    // On a failed write, ev.s receives the stream and the error
                                    // before the error is rethrown to the outer catch, which
                                    // reports it.
                                    ev.s(outputStream, throwable);
                                    throw throwable;
                                }
                            }
                            outputStream.close();
                        }
                        // The saved Uri from ev.Z is delivered through TaskLambda 29, posted on
                        // the main looper, so the result callback runs on the main thread rather
                        // than the coroutine's thread.
                        Uri savedUri = ev.Z(activity, uri, delegate.T, delegate.U);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new TaskLambda(delegate, savedUri, 29));
                    }
                    catch(Exception exception) {
                        Log.e("FilePickerDelegate", "Error while saving file", exception);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new ErrorCallbackLambda(delegate, exception, 0));
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    nw0 scope = (nw0)this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The context is read once, before the loop, and wrapped by p07.B for the
                    // p07.F call that sets Q.
                    ew0 context = scope.m();
                    m92 block = (m92)this.second;
                    try {
                        // lets the interruption handler below compile
                        if(false) {
                            throw (InterruptedException)null;
                        }
                        if6 threadState = new if6();
                        threadState.Q = p07.F(p07.B(context), true, threadState);
                        while(true) {
                            Unsafe unsafe = fv.a;
                            long offset = if6.R;
                            // The int at offset if6.R is read with a volatile load. At 0 it is
                            // swapped with 0, and a failed swap retries from the read. At 2 or 3
                            // the block runs at once. Any other value goes to if6.p and then throw
                            // null.
                            int state = unsafe.getIntVolatile(threadState, offset);
                            if(state != 0) {
                                if(state != 2 && state != 3) {
                                    if6.p(state);
                                    throw null;
                                }
                            }
                            else if(!unsafe.compareAndSwapInt(threadState, offset, state, 0)) {
                                continue;
                            }
                            try {
                                // The block's value is returned as the body's result. The finally
                                // clause makes threadState.o run after the block whether it
                                // returns or throws.
                                return block.b();
                            }
                            finally {
                                threadState.o();
                            }
                        }
                    }
                    catch(InterruptedException interruptedException) {
                        // An interrupt surfaces as CancellationException with the
                        // InterruptedException as cause, so callers see the body as cancelled
                        // rather than getting a checked exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interruptedException);
                    }
                }
                case 7: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    iz3 preferences = (iz3)this.first;
                    ((o92)this.second).a(preferences);
                    return Unit.INSTANCE;
                }
                case 8: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    SharedPreferences sharedPreferences = ((n83)this.first).M;
                    // When M is unset, ex2.c0 is called with "preferences" and a throw follows, so
                    // edit() never runs on null.
                    if(sharedPreferences == null) {
                        ex2.c0("preferences");
                        throw null;
                    }
                    // commit writes synchronously and returns whether the removal was stored. That
                    // Boolean is this id's result.
                    return sharedPreferences.edit().remove(((String)this.second)).commit();
                }
                case 9: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    nw0 scope = (nw0)this.first;
                    b93 lifecycleScope = (b93)this.second;
                    a93 lifecycle = lifecycleScope.s;
                    // Lifecycle states at or above INITIALIZED register the scope object with a.
                    // Anything ordered below it goes to p07.l with the scope's context and null
                    // instead.
                    if(lifecycle.b().compareTo(z83.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleScope);
                    }
                    else {
                        p07.l(scope.m(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ws2 callback = (ws2)this.second;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        // requireUpnp is inside the try, so a failure to reach the UPnP holder
                        // reaches the callback as a failed Result instead of escaping.
                        ArrayList devices = ((DlnaController)this.first).requireUpnp().registryListener.devices;
                        callback.a(new Result(devices));
                    }
                    catch(Exception exception) {
                        Result.Failure failure = new Result.Failure(exception);
                        callback.a(new Result(failure));
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ws2 callback = (ws2)this.second;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        DlnaController controller = (DlnaController)this.first;
                        // Reports connected only when both a binder exists and the bound flag is
                        // set. Either alone gives false.
                        Boolean connected = controller.serviceBinder != null && controller.isBound;
                        callback.a(new Result(connected));
                    }
                    catch(Exception exception) {
                        Result.Failure failure = new Result.Failure(exception);
                        callback.a(new Result(failure));
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Unit unit = Unit.INSTANCE;
                    ws2 callback = (ws2)this.second;
                    DlnaController controller = (DlnaController)this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        gz2 discoveryJob = controller.discoveryJob;
                        if(discoveryJob != null) {
                            // The discovery job gets a(null) before the field is cleared, so no
                            // further reference to it remains on the controller.
                            discoveryJob.a(null);
                        }
                        controller.discoveryJob = null;
                        if(controller.serviceBinder != null) {
                            Context context = controller.context;
                            // Unbinding happens only with a context and the bound flag.
                            // unbindService throws IllegalArgumentException for a connection that
                            // is not registered, so that case is ignored and the flag is still
                            // cleared.
                            if(context != null && controller.isBound) {
                                try {
                                    context.unbindService(controller.serviceConnection);
                                }
                                catch(IllegalArgumentException ignored) {
                                }
                                controller.isBound = false;
                            }
                        }
                        // The binder is dropped even when no unbind took place, so a later
                        // connected check reports false.
                        controller.serviceBinder = null;
                        callback.a(new Result(unit));
                    }
                    catch(Exception exception) {
                        Result.Failure failure = new Result.Failure(exception);
                        callback.a(new Result(failure));
                    }
                    return unit;
                }
                case 13: {
                    Unit unit = Unit.INSTANCE;
                    ws2 callback = (ws2)this.second;
                    DlnaController controller = (DlnaController)this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        gz2 discoveryJob = controller.discoveryJob;
                        if(discoveryJob != null) {
                            discoveryJob.a(null);
                        }
                        controller.discoveryJob = null;
                        // Unlike the disconnect path, this pauses the registry and stops the media
                        // server but leaves the binder and bound flag, so the connected check can
                        // still report true afterwards.
                        AndroidUpnpService upnpService = controller.requireUpnp().service;
                        if(upnpService != null) {
                            Registry registry = upnpService.getRegistry();
                            if(registry != null) {
                                registry.pause();
                            }
                        }
                        LocalMediaServer mediaServer = controller.mediaServer;
                        if(mediaServer != null) {
                            mediaServer.stop();
                        }
                        callback.a(new Result(unit));
                    }
                    catch(Exception exception) {
                        Result.Failure failure = new Result.Failure(exception);
                        callback.a(new Result(failure));
                    }
                    return unit;
                }
                case 14: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    String location = ((MediaSource)this.first).location;
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)this.second;
                    Object fileDescriptor = null;
                    // An open descriptor takes priority. location is used only when no descriptor
                    // is available.
                    if(parcelFileDescriptor != null) {
                        fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    }
                    Object probeResult;
                    try {
                        boolean probed;
                        if(fileDescriptor != null) {
                            probed = ValueComparator.runProbe(new ProbeLambda(10, fileDescriptor));
                        }
                        else {
                            Uri uri = Uri.parse(location);
                            if(ex2.f(uri.getScheme(), "file")) {
                                location = uri.getPath();
                                if(location == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            }
                            // Read-only mode fails with FileNotFoundException for a missing path.
                            // That is caught below and turned into false.
                            RandomAccessFile randomAccessFile = new RandomAccessFile(location, "r");
                            try {
                                probed = ValueComparator.runProbe(new ProbeLambda(11, randomAccessFile));
                            }
                            catch(Throwable throwable) {
                                // On a probe failure, ev.s gets the file and the error before the
                                // error is rethrown. Success closes the file explicitly.
                                ev.s(randomAccessFile, throwable);
                                throw throwable;
                            }
                            randomAccessFile.close();
                        }
                        probeResult = probed;
                    }
                    catch(Throwable throwable) {
                        probeResult = new Result.Failure(throwable);
                    }
                    // Every failure, including a bad path or an exception from the probe, becomes
                    // false, so callers of this id only ever see a Boolean.
                    return (Boolean)(probeResult instanceof Result.Failure ? Boolean.FALSE : probeResult);
                }
                case 15: {
                    nw0 scope = (nw0)this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MpvPlayerCore playerCore = (MpvPlayerCore)this.second;
                    Object outcome = null;
                    try {
                        MPVLib mpv = playerCore.mpv;
                        if(mpv != null) {
                            // The cancel command is sent only when an mpv instance exists. Without
                            // one, the outcome stays null, and a Result wrapping null is returned.
                            mpv.command(new String[]{"capy-preload-cancel"});
                            outcome = Unit.INSTANCE;
                        }
                    }
                    catch(Throwable throwable) {
                        outcome = new Result.Failure(throwable);
                    }
                    // Errors are returned as a Result value instead of thrown, so the caller gets
                    // the command's failure as data.
                    return new Result(outcome);
                }
                case 16: {
                    String sessionId = ((PreloadSession)this.second).id;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MPVLib mpv = ((MpvPlayerCore)this.first).mpv;
                    if(mpv == null) {
                        return Boolean.FALSE;
                    }
                    // The commit runs only when the preload state names this session in phase
                    // "completed". Afterwards the state is read again, and the body succeeds only
                    // if it then shows "armed". For example, {"session":"s1","phase":"completed"}
                    // and then {"session":"s1","phase":"armed"} gives true. optString yields ""
                    // for absent keys, so malformed state fails the match.
                    String state = mpv.getPropertyString("capy-preload-state");
                    if(state == null) {
                        return Boolean.FALSE;
                    }
                    // A property that is not valid JSON throws JSONException here, and the outer
                    // handler rethrows it to the caller.
                    JSONObject stateJson = new JSONObject(state);
                    if(!ex2.f(stateJson.optString("session"), sessionId) || !ex2.f(stateJson.optString("phase"), "completed")) {
                        return Boolean.FALSE;
                    }
                    mpv.command(new String[]{"capy-preload-commit", sessionId});
                    String committedState = mpv.getPropertyString("capy-preload-state");
                    if(committedState == null) {
                        return Boolean.FALSE;
                    }
                    JSONObject committedJson = new JSONObject(committedState);
                    return ex2.f(committedJson.optString("session"), sessionId) && ex2.f(committedJson.optString("phase"), "armed");
                }
                case 17: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        ((m92)this.first).b();
                    }
                    catch(Throwable throwable) {
                        // The label in second is only used to tag the log line. The error is still
                        // rethrown so the caller sees the failure.
                        Log.e("MpvPlayerCore", "runOnMainSync(" + ((String)this.second) + ") failed", throwable);
                        throw throwable;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Only the NONE gesture resets the held value to 0. Every other gesture leaves
                    // it untouched.
                    if(((GestureType)this.first) == GestureType.NONE) {
                        ((uz3)this.second).setValue(0L);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ew0 context = M;
                    List items = (List)this.first;
                    DanmakuSettings settings = (DanmakuSettings)this.second;
                    // The check is built on context M and consulted throughout. A null return
                    // anywhere in this body means the work was given up because it was cancelled.
                    CancellationCheck isCancelled = new CancellationCheck(8, context);
                    if(((Boolean)isCancelled.b()).booleanValue()) {
                        return null;
                    }
                    if(settings.mergeDuplicates) {
                        if(((Boolean)isCancelled.b()).booleanValue()) {
                            items = null;
                        }
                        else if(items.size() >= 2) {
                            // group comments by text, then collapse runs close in time into one "text ×n" comment
                            HashMap groups = new HashMap();
                            int groupIndex = 0;
                            for(Object itemValue: ((Iterable)items)) {
                                DanmakuComment item = (DanmakuComment)itemValue;
                                int nextGroupIndex = groupIndex + 1;
                                // The mask checks for cancellation once every 256 items (indexes
                                // 0, 256, 512 and so on), which bounds how long a large list runs
                                // after cancellation while keeping the check cheap.
                                if((groupIndex & 0xFF) == 0 && ((Boolean)isCancelled.b()).booleanValue()) {
                                    return null;
                                }
                                // Grouping uses a HashMap keyed by text, so groups come out in
                                // hash order rather than input order. The final sort of entries
                                // decides the order callers see.
                                Object group = groups.get(item.text);
                                if(group == null) {
                                    group = new ArrayList();
                                    groups.put(item.text, group);
                                }
                                ((List)group).add(item);
                                groupIndex = nextGroupIndex;
                            }
                            ArrayList merged = new ArrayList(items.size());
                            int entryIndex = 0;
                            for(Object entryValue: groups.entrySet()) {
                                List group = (List)((Map.Entry)entryValue).getValue();
                                int nextEntryIndex = entryIndex + 1;
                                if((entryIndex & 0xFF) == 0 && ((Boolean)isCancelled.b()).booleanValue()) {
                                    return null;
                                }
                                // A text that appears once is kept as it is, with no counter
                                // suffix.
                                if(group.size() == 1) {
                                    merged.add(group.get(0));
                                }
                                else {
                                    // re.Z gets the group, the cancellation check and
                                    // SortLambda(22). A false result abandons the work. The run
                                    // scan below compares neighbouring timeMs values, so it
                                    // depends on the order this call leaves.
                                    if(!re.Z(group, isCancelled, new SortLambda(22))) {
                                        return null;
                                    }
                                    int runStart = 0;
                                    while(runStart < group.size()) {
                                        if(((Boolean)isCancelled.b()).booleanValue()) {
                                            return null;
                                        }
                                        int runEnd;
                                        // A run grows while each comment is at most 20000 ms after
                                        // the previous one. For example, "lol" at 0, 15000, 30000
                                        // and 60000 gives one run of three (each gap 15000) and a
                                        // separate single at 60000 (gap 30000).
                                        for(runEnd = runStart + 1; runEnd < group.size() && ((DanmakuComment)group.get(runEnd)).timeMs - ((DanmakuComment)group.get(runEnd - 1)).timeMs <= 20000L; ++runEnd) {
                                            if((runEnd & 0xFF) == 0 && ((Boolean)isCancelled.b()).booleanValue()) {
                                                return null;
                                            }
                                        }
                                        int runLength = runEnd - runStart;
                                        DanmakuComment first = (DanmakuComment)group.get(runStart);
                                        if(runLength != 1) {
                                            int mode = first.mode;
                                            int color = first.color;
                                            // A merged run keeps the first comment's mode, color
                                            // and time and appends " ×" with the run length, e.g.
                                            // "lol ×3". A run of one is added unchanged.
                                            first = new DanmakuComment(mode, color, first.timeMs, first.text + " \u00d7" + runLength);
                                        }
                                        merged.add(first);
                                        runStart = runEnd;
                                    }
                                }
                                entryIndex = nextEntryIndex;
                            }
                            if(((Boolean)isCancelled.b()).booleanValue()) {
                                return null;
                            }
                            items = merged;
                        }
                        // items is null here only when cancellation was seen just before grouping.
                        if(items == null) {
                            return null;
                        }
                    }
                    ArrayList entries = new ArrayList(items.size());
                    // The offset is converted to milliseconds and truncated toward zero. For
                    // example, 1.5 s gives 1500, -0.25 s gives -250, and 0.0004 s gives 0.
                    long offsetMs = (long)(settings.offsetSeconds * 1000.0);
                    int index = 0;
                    for(Object itemValue: ((Iterable)items)) {
                        int nextIndex = index + 1;
                        DanmakuComment item = (DanmakuComment)itemValue;
                        if((index & 0xFF) == 0 && ((Boolean)isCancelled.b()).booleanValue()) {
                            return null;
                        }
                        long time = item.timeMs + offsetMs;
                        int mode = item.mode;
                        // The position in the possibly merged list becomes the first argument.
                        // Modes 4 and 5 are kept and every other mode becomes 1. The value 25 is
                        // passed for every entry. The times include the offset.
                        entries.add(new ItemData(((long)index), time, item.text, mode == 4 ? 4 : (mode == 5 ? 5 : 1), 25, item.color));
                        index = nextIndex;
                    }
                    // The entries are passed with the check and SortLambda(21). A false result
                    // means cancellation, so null is returned instead of a partial list.
                    if(!re.Z(entries, isCancelled, new SortLambda(21))) {
                        return null;
                    }
                    return entries;
                }
                case 20: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    PlayerEpisodeController controller = (PlayerEpisodeController)this.first;
                    PlayerLaunchConfig config = (PlayerLaunchConfig)this.second;
                    // The controller is updated from the launch config's media item and position.
                    // null and 7 are passed as given.
                    PlayerEpisodeController.update(controller, null, config.mediaItem, config.position, 7);
                    return Unit.INSTANCE;
                }
                case 21: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Map settings = ((PlayerLaunchConfig)this.first).settings;
                    Object rememberValue = settings.get("rememberBrightness");
                    Boolean remember = rememberValue instanceof Boolean ? ((Boolean)rememberValue) : null;
                    // A missing or non-Boolean rememberBrightness counts as true. A missing or
                    // non-numeric brightness then falls back to 0.5, which is passed to ja0.p with
                    // bounds 0.0 and 1.0 before being applied.
                    if(remember == null ? true : remember.booleanValue()) {
                        Object brightnessValue = settings.get("brightness");
                        Number brightness = brightnessValue instanceof Number ? ((Number)brightnessValue) : null;
                        float level = brightness == null ? 0.5f : brightness.floatValue();
                        ((BrightnessController)this.second).setBrightness(ja0.p(level, 0.0f, 1.0f));
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    uz3 handleState = (uz3)this.first;
                    Set fatalCodes = PlayerScreenKt.fatalHttpStatusCodes;
                    // The old handle is dismissed before both states are cleared, so nothing still
                    // shown stays reachable without a state holding it.
                    DismissibleHandle handle = (DismissibleHandle)handleState.getValue();
                    if(handle != null) {
                        handle.dismiss();
                    }
                    handleState.setValue(null);
                    ((uz3)this.second).setValue(null);
                    return Unit.INSTANCE;
                }
                case 23: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // first holds a Result-style value: a SettingsStore2 on success, or a
                    // Result.Failure carrying the read error.
                    Object settingsResult = this.first;
                    PlayerSettingsController controller = (PlayerSettingsController)this.second;
                    if(!(settingsResult instanceof Result.Failure)) {
                        // Loaded settings are merged with the controller's overrides before use,
                        // and the load flags are updated.
                        SettingsStore2 merged = PlayerSettingsRepository.merge(((SettingsStore2)settingsResult), controller.overrides);
                        controller.loaded = true;
                        controller.loadFailed = false;
                        PlayerSettingsState pending = controller.pendingState;
                        // Without a pending edit, the merged settings are applied as they are.
                        // With one, a state is derived from it through PlayerSettingsState.copy
                        // using merged.values and the mask passed there. It is applied, the
                        // pending edit is cleared, and, unless read-only, it is written back
                        // through launchWrite.
                        if(pending == null) {
                            controller.settings = merged;
                            controller.applyState(SettingsMapper.toState(merged));
                        }
                        else {
                            PlayerSettingsState updated = PlayerSettingsState.copy(pending, 0.0, null, null, null, null, 0.0, 0.0, 0.0, 0, 0, 0.0, 0.0, null, false, null, merged.values, 0xFFFFFF);
                            SettingsStore2 updatedSettings = controller.settings = updated.toSettings();
                            controller.applyState(updated);
                            controller.pendingState = null;
                            if(!controller.readOnly) {
                                PlayerSettingsRepository.launchWrite(new SaveSettingsLambda(controller, updatedSettings, null, 1));
                            }
                        }
                        // Refreshed from controller.settings after either path, so the observable
                        // flag matches whichever settings were applied.
                        boolean secondaryEnabled = controller.settings.getBoolean("mpvSecondarySubtitleEnabled", false);
                        controller.secondarySubtitleEnabled.setValue(secondaryEnabled);
                    }
                    Throwable failure = Result.a(settingsResult);
                    if(failure != null) {
                        // A CancellationException is rethrown so that cancellation is not recorded
                        // as a failed load.
                        if(failure instanceof CancellationException) {
                            throw failure;
                        }
                        // On any other failure, the current settings are kept and loadFailed is
                        // set. Unless read-only, the current state is saved again.
                        controller.loadFailed = true;
                        Log.w("PlayerSettingsController", "readPlayerSettings failed, keeping current settings: " + failure.getMessage());
                        if(!controller.readOnly) {
                            controller.saveCurrent();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    yw1 share = (yw1)this.first;
                    Map arguments = (Map)this.second;
                    Context context = (Context)share.M;
                    File cacheFolder = share.t();
                    File[] cachedFiles = cacheFolder.listFiles();
                    // Before sharing, the files in the share folder are deleted and then the
                    // folder itself. This happens only when listFiles returns entries. File.delete
                    // cannot remove a non-empty subfolder.
                    if(cacheFolder.exists() && cachedFiles != null && cachedFiles.length != 0) {
                        for(File cachedFile: cachedFiles) {
                            cachedFile.delete();
                        }
                        cacheFolder.delete();
                    }
                    // Arguments are cast directly to String or List, so a value of another type
                    // throws ClassCastException, which the outer handler rethrows.
                    String text = (String)arguments.get("text");
                    String uriText = (String)arguments.get("uri");
                    String subject = (String)arguments.get("subject");
                    String title = (String)arguments.get("title");
                    List rawPaths = (List)arguments.get("paths");
                    ArrayList paths = null;
                    // Non-string entries in paths and mimeTypes are dropped silently. An absent
                    // key leaves the list null, which is different from empty.
                    if(rawPaths != null) {
                        paths = new ArrayList();
                        for(Object pathValue: rawPaths) {
                            if(pathValue instanceof String) {
                                paths.add(pathValue);
                            }
                        }
                    }
                    List rawMimeTypes = (List)arguments.get("mimeTypes");
                    ArrayList mimeTypes = null;
                    if(rawMimeTypes != null) {
                        mimeTypes = new ArrayList();
                        for(Object mimeTypeValue: rawMimeTypes) {
                            if(mimeTypeValue instanceof String) {
                                mimeTypes.add(mimeTypeValue);
                            }
                        }
                    }
                    ArrayList fileUris = null;
                    if(paths != null) {
                        fileUris = new ArrayList(paths.size());
                        for(Object pathValue: paths) {
                            File sourceFile = new File((String)pathValue);
                            boolean insideCacheFolder = false;
                            // Canonical paths are compared so links or ".." segments cannot hide a
                            // file in the share folder. An IOException leaves the flag false and
                            // the copy goes ahead. When b46.y accepts the pair, hy1.q is given a
                            // message and null is returned.
                            try {
                                String sourcePath = sourceFile.getCanonicalPath();
                                String cachePath = share.t().getCanonicalPath();
                                insideCacheFolder = b46.y(sourcePath, cachePath, false);
                            }
                            catch(IOException ignored) {
                            }
                            if(insideCacheFolder) {
                                hy1.q(md1.i("Shared file can not be located in '", share.t().getCanonicalPath(), "'"));
                                return null;
                            }
                            File shareFolder = share.t();
                            if(!shareFolder.exists()) {
                                shareFolder.mkdirs();
                            }
                            // The copy keeps the source's file name and is placed in the share
                            // folder. A copy already there is deleted first, and failing to delete
                            // it throws.
                            File copiedFile = new File(shareFolder, sourceFile.getName());
                            if(!sourceFile.exists()) {
                                throw new NoSuchFileException(sourceFile, null, "The source file doesn't exist.");
                            }
                            if(copiedFile.exists() && !copiedFile.delete()) {
                                throw new FileAlreadyExistsException(sourceFile, copiedFile, "Tried to overwrite the destination, but failed to delete it.");
                            }
                            // A directory source gets only an empty directory in the share folder.
                            // Its contents are not copied.
                            if(sourceFile.isDirectory()) {
                                if(!copiedFile.mkdirs()) {
                                    throw new FileSystemException(sourceFile, copiedFile, "Failed to create target directory.");
                                }
                            }
                            else {
                                File parentFile = copiedFile.getParentFile();
                                if(parentFile != null) {
                                    parentFile.mkdirs();
                                }
                                FileInputStream inputStream = new FileInputStream(sourceFile);
                                try {
                                    FileOutputStream outputStream = new FileOutputStream(copiedFile);
                                    try {
                                        // re.r moves the data between the streams. On failure ev.s
                                        // is given the failing stream and the error, for output
                                        // first and then input, before the error propagates.
                                        re.r(inputStream, outputStream);
                                    }
                                    catch(Throwable throwable) {
                                        ev.s(outputStream, throwable);
                                        throw throwable;
                                    }
                                    outputStream.close();
                                }
                                catch(Throwable throwable) {
                                    ev.s(inputStream, throwable);
                                    throw throwable;
                                }
                                inputStream.close();
                            }
                            // Uses the activity in N when set, otherwise the context in M. The
                            // provider authority comes from R's value.
                            Context providerContext = (MainActivity)share.N;
                            if(providerContext == null) {
                                providerContext = context;
                            }
                            fileUris.add(FileProvider.getUriForFile(providerContext, (String)((n86)share.R).getValue(), copiedFile));
                        }
                    }
                    Intent intent = new Intent();
                    // With no paths argument, a plain-text share is built, and the uri argument
                    // wins over text when both exist. Blank subject or title, as judged by u36.L,
                    // are left out.
                    if(fileUris == null) {
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", uriText != null ? uriText : text);
                        if(subject != null && !u36.L(subject)) {
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                        }
                        if(title != null && !u36.L(title)) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                    }
                    else {
                        // An empty list here can only come from an empty paths list, since every
                        // path either adds a Uri, returns or throws.
                        if(fileUris.isEmpty()) {
                            hy1.q("Error sharing files: No files found");
                            return null;
                        }
                        if(fileUris.size() == 1) {
                            String mimeType = mimeTypes != null && !mimeTypes.isEmpty() ? (String)jm0.H0(mimeTypes) : "*/*";
                            intent.setAction("android.intent.action.SEND");
                            intent.setType(mimeType);
                            intent.putExtra("android.intent.extra.STREAM", ((Parcelable)jm0.H0(fileUris)));
                        }
                        else {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            String mimeType;
                            resolved: {
                                if(mimeTypes != null && !mimeTypes.isEmpty()) {
                                    mimeType = (String)jm0.H0(mimeTypes);
                                    if(mimeTypes.size() == 1) {
                                        break resolved;
                                    }
                                    int lastIndex = mimeTypes.size() - 1;
                                    for(int index = 1; index <= lastIndex; index++) {
                                        if(!ex2.f(mimeType, mimeTypes.get(index))) {
                                            // differing types fall back to their shared base type, or to */*
                                            if(!yw1.r(mimeType).equals(yw1.r((String)mimeTypes.get(index)))) {
                                                mimeType = "*/*";
                                                break resolved;
                                            }
                                            mimeType = yw1.r((String)mimeTypes.get(index)).concat("/*");
                                        }
                                    }
                                    break resolved;
                                }
                                mimeType = "*/*";
                            }
                            intent.setType(mimeType);
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
                        }
                        if(text != null && !u36.L(text)) {
                            intent.putExtra("android.intent.extra.TEXT", text);
                        }
                        if(subject != null && !u36.L(subject)) {
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                        }
                        if(title != null && !u36.L(title)) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
                        // the content Uris. It is set only for file shares.
                        intent.addFlags(1);
                    }
                    // The chooser reports the picked target through a broadcast PendingIntent to
                    // SharePlusPendingIntent. Its flags are S's value ORed with 0x8000000,
                    // FLAG_UPDATE_CURRENT, so an existing PendingIntent is reused with updated
                    // extras.
                    Intent chooserIntent = Intent.createChooser(intent, title, PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class), ((Number)((n86)share.S).getValue()).intValue() | 0x8000000).getIntentSender());
                    if(fileUris != null) {
                        Context queryContext = (MainActivity)share.N;
                        // 65536 is MATCH_DEFAULT_ONLY. Every matching package is granted flags 3,
                        // read and write, on each shared Uri, so whichever target the user picks
                        // can open the files.
                        List resolveInfos = (queryContext == null ? context : queryContext).getPackageManager().queryIntentActivities(chooserIntent, 65536);
                        for(ResolveInfo resolveInfo: (List<ResolveInfo>)resolveInfos) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            for(Object uriValue: fileUris) {
                                Uri uri = (Uri)uriValue;
                                Context grantContext = (MainActivity)share.N;
                                if(grantContext == null) {
                                    grantContext = context;
                                }
                                grantContext.grantUriPermission(packageName, uri, 3);
                            }
                        }
                    }
                    // On success the chooser intent is returned. The error paths above return null
                    // after calling hy1.q.
                    return chooserIntent;
                }
                case 25: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Collects the name held in each stored key's field a, so it can be compared
                    // with the plain strings in the allow list.
                    Iterable keys = (Iterable)((iz3)this.first).a().keySet();
                    ArrayList keyNames = new ArrayList(km0.x0(keys, 10));
                    for(Object key: keys) {
                        keyNames.add(((wx4)key).a);
                    }
                    Set allowList = (Set)this.second;
                    // An allow list that is the very instance hr5.a returns true at once, which is
                    // an identity check, not an equality check. Otherwise the result is true as
                    // soon as one listed name is absent from the stored keys. Otherwise it is
                    // false, which includes an empty list. For example, keys {volume, speed} with
                    // the list {volume, rate} give true because of "rate".
                    if(allowList != hr5.a) {
                        Iterable allowed = (Iterable)allowList;
                        if(!(allowed instanceof Collection) || !((Collection)allowed).isEmpty()) {
                            for(Object name: allowed) {
                                if(!keyNames.contains(((String)name))) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                    return true;
                }
                default: {
                    iz3 preferences = (iz3)this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Iterable keys = (List)this.second;
                    // With a key list, each name is wrapped in wx4 and passed to d one at a time.
                    // A null list instead calls b and then clears the map in a.
                    if(keys != null) {
                        for(Object key: keys) {
                            preferences.d(new wx4((String)key));
                        }
                    }
                    else {
                        preferences.b();
                        preferences.a.clear();
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        catch(Throwable thrown) {
            // Rethrows the original throwable unchanged, so checked exceptions such as IOException
            // or JSONException reach the caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * throwable from o without declaring it. The method always throws and never returns its
     * declared value.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
