/*
 * Runs one of many unrelated coroutine bodies behind a single SuspendLambda, chosen by the integer
 * kind: building a share chooser, reading image bounds, parsing and merging danmaku comments,
 * driving a UPnP service, sending mpv preload commands, editing preferences and migrating player
 * settings. A caller builds an instance with a kind, a captured value and sometimes a receiver.
 * invoke asks create for a fresh instance bound to the lambda's argument and then calls
 * invokeSuspend on it, which switches on kind. No arm calls a suspend function, so each one
 * finishes inside that single invokeSuspend call. Anything thrown, checked or not, leaves through
 * rethrowUnchecked.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;
import android.util.LruCache;

import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.renvorio.capyplayer.MainActivity;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import dev.jdtech.mpv.MPVLib;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.registry.Registry;

import sun.misc.Unsafe;

/**
 * Coroutine body shared by many suspend lambdas; {@code kind} selects which one runs.
 */
public final class ListQuery extends kotlin.coroutines.jvm.internal.SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the arm that invoke, create and invokeSuspend take. The three switches must agree on
     * it. create maps any kind outside 0 to 26 to 27, and invokeSuspend handles 27 in its default
     * arm.
     */
    public final int kind;
    /**
     * Holds the object the body works on. Depending on kind it is set by the first constructor, or
     * create fills it with the lambda's argument, which is often a CoroutineScope or a
     * MutablePreferences. It is not final because create assigns it after using the second
     * constructor.
     */
    public Object receiver;
    /**
     * Holds the value fixed when the lambda was made, such as a path, a callback, a settings
     * object or a key list. create passes it unchanged into each new instance.
     */
    public final Object captured;

    /**
     * Used for kinds whose receiver is known when the lambda is created, for example a plugin or
     * controller. The arity 2 passed to super matches invoke's two parameters.
     */
    public ListQuery(Object receiver, Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Used for kinds whose receiver is the lambda's argument. receiver stays null until create
     * assigns it.
     */
    public ListQuery(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Runs kind 25. It copies each requested path into the share cache directory, turns the copies
     * into FileProvider content URIs and wraps a SEND or SEND_MULTIPLE intent in a chooser. That
     * chooser reports back through a PendingIntent broadcast, and every activity that can handle
     * it is granted access to the URIs. With no "paths" key it shares plain text instead. Any
     * failure, including IO errors, reaches the caller unchecked through rethrowUnchecked.
     */
    private final Object buildShareIntent(Object result) throws IOException {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            yw1 request = (yw1) receiver;
            Map arguments = (Map) captured;
            Context applicationContext = (Context) request.context;
            File dir = request.cacheDir();
            File[] oldFiles = dir.listFiles();
            // Before copying, the cache directory left by the previous share is emptied. Only its
            // direct children are deleted, and the results of delete are ignored, so a child
            // directory that still has content stays. The directory itself is removed only when it
            // had entries, and it is created again below when the first file is copied.
            if (dir.exists() && oldFiles != null && oldFiles.length != 0) {
                for (File oldFile : oldFiles) {
                    oldFile.delete();
                }
                dir.delete();
            }
            // The argument map is read by fixed keys. Missing keys become null, and a value of
            // another type fails the String or List cast with a ClassCastException.
            String text = (String) arguments.get("text");
            String uriText = (String) arguments.get("uri");
            String subject = (String) arguments.get("subject");
            String title = (String) arguments.get("title");
            // Non-String entries are dropped silently. An absent "paths" key leaves paths null,
            // which selects the text share below. A present but empty list leads to the "No files
            // found" error instead.
            Iterable rawPaths = (List) arguments.get("paths");
            ArrayList paths;
            if (rawPaths != null) {
                paths = new ArrayList<>();
                for (Object item : rawPaths) {
                    if (item instanceof String) {
                        paths.add(item);
                    }
                }
            } else {
                paths = null;
            }
            Iterable rawMimeTypes = (List) arguments.get("mimeTypes");
            ArrayList mimeTypes;
            if (rawMimeTypes != null) {
                mimeTypes = new ArrayList<>();
                for (Object item : rawMimeTypes) {
                    if (item instanceof String) {
                        mimeTypes.add(item);
                    }
                }
            } else {
                mimeTypes = null;
            }
            ArrayList fileUris;
            if (paths != null) {
                fileUris = new ArrayList<>(paths.size());
                int size = paths.size();
                for (int index = 0; index < size; index++) {
                    File source = new File((String) paths.get(index));
                    boolean insideCache = false;
                    // A source that already lies under the share cache is refused, because the
                    // cleanup above and the overwrite below would delete it. The test is a prefix
                    // match on canonical paths. For example, if the cache resolves to
                    // /data/c/share, then /data/c/share/a.mp4 is refused. If either path can't be
                    // canonicalized, the file counts as outside.
                    try {
                        String sourcePath = source.getCanonicalPath();
                        String cachePath = request.cacheDir().getCanonicalPath();
                        insideCache = sourcePath.startsWith(cachePath);
                    } catch (IOException ignored) {
                        // an unresolvable path is treated as outside the share cache
                    }
                    if (insideCache) {
                        PluginDispatcher.throwIOExceptionUnchecked(
                                "Shared file can not be located in '" + request.cacheDir().getCanonicalPath() + "'");
                        return null;
                    }
                    File folder = request.cacheDir();
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // Copies are flattened by file name only. Two sources named a.mp4 in different
                    // folders map to the same destination, and the later one deletes and replaces
                    // the earlier copy. Both URIs then point at the later file.
                    File destination = new File(folder, source.getName());
                    if (!source.exists()) {
                        throw new NoSuchFileException(source, null, "The source file doesn't exist.");
                    }
                    if (destination.exists() && !destination.delete()) {
                        throw new FileAlreadyExistsException(source, destination,
                                "Tried to overwrite the destination, but failed to delete it.");
                    }
                    // Only regular files are copied byte for byte. A source directory produces
                    // only an empty directory of the same name at the destination, without its
                    // contents.
                    if (!source.isDirectory()) {
                        File parent = destination.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }
                        // On a copy error each stream is closed with closeFinally, which attaches
                        // any close failure to the original error as a suppressed exception, and
                        // then the error is rethrown. On success the output stream closes first
                        // and the input stream second.
                        FileInputStream inputStream = new FileInputStream(source);
                        try {
                            FileOutputStream outputStream = new FileOutputStream(destination);
                            try {
                                MediaUtil.copy(inputStream, outputStream);
                            } catch (Throwable copyError) {
                                kotlin.io.CloseableKt.closeFinally(outputStream, copyError);
                                throw copyError;
                            }
                            outputStream.close();
                        } catch (Throwable streamError) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, streamError);
                            throw streamError;
                        }
                        inputStream.close();
                    } else if (!destination.mkdirs()) {
                        throw new FileSystemException(source, destination, "Failed to create target directory.");
                    }
                    // The activity is preferred as the context for FileProvider, and the
                    // application context is used when no activity is attached. The authority
                    // string comes from a lazily computed value on the request.
                    Context uriContext = (MainActivity) request.activity;
                    if (uriContext == null) {
                        uriContext = applicationContext;
                    }
                    fileUris.add(FileProvider.getUriForFile(uriContext,
                            (String) ((LazyValue) request.authorityProvider).getValue(), destination));
                }
            } else {
                fileUris = null;
            }
            Intent intent = new Intent();
            // For a text share, "uri" wins over "text" when both are given. Subject and title are
            // added only when they are non-blank.
            if (fileUris == null) {
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", uriText != null ? uriText : text);
                if (subject != null && !StringSearchUtil.isBlank(subject)) {
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                }
                if (title != null && !StringSearchUtil.isBlank(title)) {
                    intent.putExtra("android.intent.extra.TITLE", title);
                }
            } else {
                if (fileUris.isEmpty()) {
                    PluginDispatcher.throwIOExceptionUnchecked("Error sharing files: No files found");
                    return null;
                }
                if (fileUris.size() == 1) {
                    String type = mimeTypes != null && !mimeTypes.isEmpty()
                            ? (String) kotlin.collections.CollectionsKt.first(mimeTypes) : "*/*";
                    intent.setAction("android.intent.action.SEND");
                    intent.setType(type);
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) kotlin.collections.CollectionsKt.first(fileUris));
                } else {
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    String type;
                    if (mimeTypes != null && !mimeTypes.isEmpty()) {
                        type = (String) kotlin.collections.CollectionsKt.first(mimeTypes);
                        if (mimeTypes.size() != 1) {
                            // narrow to a common "category/*" type, or "*/*" when categories differ
                            int last = mimeTypes.size() - 1;
                            for (int index = 1; index <= last; index++) {
                                if (!CertUtil.areEqual(type, mimeTypes.get(index))) {
                                    if (!yw1.mimeCategory(type)
                                            .equals(yw1.mimeCategory((String) mimeTypes.get(index)))) {
                                        type = "*/*";
                                        break;
                                    }
                                    type = yw1.mimeCategory((String) mimeTypes.get(index)).concat("/*");
                                }
                            }
                        }
                    } else {
                        type = "*/*";
                    }
                    intent.setType(type);
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
                }
                // Unlike the text share, file shares attach "text" itself and never "uri".
                if (text != null && !StringSearchUtil.isBlank(text)) {
                    intent.putExtra("android.intent.extra.TEXT", text);
                }
                if (subject != null && !StringSearchUtil.isBlank(subject)) {
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                }
                if (title != null && !StringSearchUtil.isBlank(title)) {
                    intent.putExtra("android.intent.extra.TITLE", title);
                }
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the chosen target can read
                // the streamed content URIs.
                intent.addFlags(1);
            }
            // The chooser's IntentSender broadcasts to SharePlusPendingIntent when a target is
            // picked. Request code 0 means every share reuses the same PendingIntent. 0x8000000 is
            // PendingIntent.FLAG_UPDATE_CURRENT, OR'd onto the flags value supplied by the
            // request.
            Intent chooserIntent = Intent.createChooser(intent, title,
                    PendingIntent.getBroadcast(applicationContext, 0,
                            new Intent(applicationContext, SharePlusPendingIntent.class),
                            ((Number) ((LazyValue) request.flagsProvider).getValue()).intValue() | 0x8000000)
                            .getIntentSender());
            // Every activity that resolves the chooser intent is granted access to every URI.
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, and mode 3 grants both read and write
            // access. Text shares skip this step because they carry no URIs.
            if (fileUris != null) {
                Context queryContext = (MainActivity) request.activity;
                Iterable resolveInfos = (queryContext == null ? applicationContext : queryContext).getPackageManager()
                        .queryIntentActivities(chooserIntent, 65536);
                for (ResolveInfo info : (Iterable<ResolveInfo>) resolveInfos) {
                    String packageName = info.activityInfo.packageName;
                    int size = fileUris.size();
                    for (int index = 0; index < size; index++) {
                        Uri uri = (Uri) fileUris.get(index);
                        Context grantContext = (MainActivity) request.activity;
                        if (grantContext == null) {
                            grantContext = applicationContext;
                        }
                        grantContext.grantUriPermission(packageName, uri, 3);
                    }
                }
            }
            return chooserIntent;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException and the kotlin.io file errors leave this
            // method without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Kinds that return unit discard the body's value. Kind 3 expects a Stage argument, and kinds
     * 6, 26 and the default expect a MutablePreferences.
     */
    @Override
    public final Object invoke(Object argument, Object continuation) {
        // Each call builds a fresh instance through create, passing the argument the lambda is
        // invoked with, and runs it at once with Unit as the resume value. The argument is cast to
        // the type its kind expects, so a mismatch fails with ClassCastException before any body
        // runs. Because no body suspends, the value returned is the body's final result, or Unit
        // where this switch replaces it.
        int which = kind;
        Unit unit = Unit.INSTANCE;
        switch (which) {
            case 0:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((ListQuery) create((Stage) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                ((ListQuery) create((MutablePreferences) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 9:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 10:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 11:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 12:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 14:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 15:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 16:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 17:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 18:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 19:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 20:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 21:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 22:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 23:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 24:
                ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 25:
                return ((ListQuery) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(unit);
            case 26:
                return ((ListQuery) create((MutablePreferences) argument, (Continuation) continuation)).invokeSuspend(unit);
            default:
                ((ListQuery) create((MutablePreferences) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds fall into two groups. For kinds 0, 4, 7, 9 to 13, 15 to 17, 19 to 22, 24 and 25
        // the new instance copies this instance's receiver and captured value, and obj is ignored.
        // For kinds 1 to 3, 5, 6, 8, 14, 18, 23, 26 and the default, obj becomes the new receiver.
        // Any unknown kind is normalized to 27.
        int which = kind;
        Object value = captured;
        switch (which) {
            case 0:
                return new ListQuery((ImageInfoPlugin) receiver, (String) value, continuation, 0);
            case 1: {
                ListQuery query = new ListQuery((Map) value, continuation, 1);
                query.receiver = obj;
                return query;
            }
            case 2: {
                ListQuery query = new ListQuery((JobHolder) value, continuation, 2);
                query.receiver = obj;
                return query;
            }
            case 3: {
                ListQuery query = new ListQuery((Stage) value, continuation, 3);
                query.receiver = obj;
                return query;
            }
            case 4:
                return new ListQuery((FileSaver) receiver, (Uri) value, continuation, 4);
            case 5: {
                ListQuery query = new ListQuery((kotlin.jvm.functions.Function0) value, continuation, 5);
                query.receiver = obj;
                return query;
            }
            case 6: {
                ListQuery query = new ListQuery((kotlin.jvm.functions.Function1) value, continuation, 6);
                query.receiver = obj;
                return query;
            }
            case 7:
                return new ListQuery((PrefsStore) receiver, (String) value, continuation, 7);
            case 8: {
                ListQuery query = new ListQuery((LifecycleBinding) value, continuation, 8);
                query.receiver = obj;
                return query;
            }
            case 9:
                return new ListQuery((UpnpPlugin) receiver, (ResultCallback2) value, continuation, 9);
            case 10:
                return new ListQuery((UpnpPlugin) receiver, (ResultCallback2) value, continuation, 10);
            case 11:
                return new ListQuery((UpnpPlugin) receiver, (ResultCallback2) value, continuation, 11);
            case 12:
                return new ListQuery((UpnpPlugin) receiver, (ResultCallback2) value, continuation, 12);
            case 13:
                return new ListQuery((DiscRequest) receiver, (ParcelFileDescriptor) value, continuation, 13);
            case 14: {
                ListQuery query = new ListQuery((MpvPlayerCore) value, continuation, 14);
                query.receiver = obj;
                return query;
            }
            case 15:
                return new ListQuery((MpvPlayerCore) receiver, (PreloadSession) value, continuation, 15);
            case 16:
                return new ListQuery((kotlin.jvm.functions.Function0) receiver, (String) value, continuation, 16);
            case 17:
                return new ListQuery((GestureMode) receiver, (MutableState) value, continuation, 17);
            case 18: {
                ListQuery query = new ListQuery((ValueLoader) value, continuation, 18);
                query.receiver = obj;
                return query;
            }
            case 19:
                return new ListQuery((List) receiver, (DanmakuSettings) value, continuation, 19);
            case 20:
                return new ListQuery((PlayerEpisodeController) receiver, (PlayerLaunchPayload) value, continuation, 20);
            case 21:
                return new ListQuery((PlayerLaunchPayload) receiver, (BrightnessController) value, continuation, 21);
            case 22:
                return new ListQuery((MutableState) receiver, (MutableState) value, continuation, 22);
            case 23: {
                ListQuery query = new ListQuery((String) value, continuation, 23);
                query.receiver = obj;
                return query;
            }
            case 24:
                return new ListQuery(receiver, (MigrationStep) value, continuation, 24);
            case 25:
                return new ListQuery((yw1) receiver, (Map) value, continuation, 25);
            case 26: {
                ListQuery query = new ListQuery((Set) value, continuation, 26);
                query.receiver = obj;
                return query;
            }
            default: {
                ListQuery query = new ListQuery((List) value, continuation, 27);
                query.receiver = obj;
                return query;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every arm first calls ResultKt.throwOnFailure on the resume value, so a failed Result
        // passed in is thrown before any work is done. The catch at the end sends all throwables
        // through rethrowUnchecked without wrapping them.
        try {
            int which = kind;
            Unit unit = Unit.INSTANCE;
            Object value = captured;
            switch (which) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ImageInfoPlugin plugin = (ImageInfoPlugin) receiver;
                    String path = (String) value;
                    Integer zero = 0;
                    File file = new File(path);
                    long length = file.length();
                    long lastModified = file.lastModified();
                    // The cache key combines the path, size and modification time, so an edited
                    // file misses the cache and is read again. For example, a 2048-byte file
                    // modified at time 5000 gets the key "/sdcard/a.jpg:2048:5000".
                    String cacheKey = new StringBuilder(path).append(":").append(length).append(":")
                            .append(lastModified).toString();
                    LruCache cache = plugin.infoCache;
                    Map info = (Map) cache.get(cacheKey);
                    if (info == null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds reads only the header: outWidth, outHeight and
                        // outMimeType. No pixel memory is allocated.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        // Only JPEGs with positive bounds get the full four-entry map. Every other
                        // file, including unreadable ones, maps to width 0 and height 0, and that
                        // result is cached too.
                        if (CertUtil.areEqual(options.outMimeType, "image/jpeg") && options.outWidth > 0
                                && options.outHeight > 0) {
                            Object orientation;
                            try {
                                // Any failure while reading EXIF falls back to orientation 1,
                                // which keeps the width and height as decoded. As an example, a
                                // 4000×3000 JPEG with orientation 6 reports width 3000 and height
                                // 4000.
                                orientation = new android.media.ExifInterface(path).getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, 1);
                            } catch (Throwable e) {
                                orientation = new Result.Failure(e);
                            }
                            Integer defaultOrientation = 1;
                            int orientationValue = ((Number) (orientation instanceof Result.Failure
                                    ? defaultOrientation : orientation)).intValue();
                            // EXIF orientations 5-8 are rotated by 90 degrees, so width and height swap
                            boolean rotated = 5 <= orientationValue && orientationValue < 9;
                            Integer width = rotated ? options.outHeight : options.outWidth;
                            Integer height = rotated ? options.outWidth : options.outHeight;
                            int sdk = Build.VERSION.SDK_INT;
                            // Both values depend only on the SDK level: from SDK 30 up they are 12
                            // and 6291456, and below it they are 16 and 1048576.
                            Integer bytesPerPixel = sdk >= 30 ? 12 : 16;
                            Integer maxPixelCount = sdk >= 30 ? 6291456 : 1048576;
                            Pair2[] entries = new Pair2[4];
                            entries[0] = new Pair2("width", width);
                            entries[1] = new Pair2("height", height);
                            entries[2] = new Pair2("loadBytesPerPixel", bytesPerPixel);
                            entries[3] = new Pair2("maxPixelCount", maxPixelCount);
                            info = MapFactory.mapOf(entries);
                        } else {
                            info = MapFactory.mapOf(new Pair2("width", zero), new Pair2("height", zero));
                        }
                        cache.put(cacheKey, info);
                    }
                    return info;
                }
                case 1: {
                    // Parses a danmaku response map. Each list item needs a numeric "timeMs" and
                    // is dropped otherwise. Missing "mode" becomes 1, missing "color" becomes -1
                    // and missing "text" becomes "". A non-List "items" value is treated as an
                    // empty list.
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Map data = (Map) value;
                    Object rawItems = data.get("items");
                    Iterable items = rawItems instanceof List ? (List) rawItems : null;
                    Iterable source = items == null ? EmptyList.INSTANCE : items;
                    ArrayList parsed = new ArrayList<>();
                    for (Object element : source) {
                        // The cancellation check runs once per item, so cancelling the scope stops
                        // a long parse with a CancellationException instead of building the whole
                        // list.
                        kotlinx.coroutines.JobKt.ensureActive(scope.getCoroutineContext());
                        Map item = element instanceof Map ? (Map) element : null;
                        DanmakuComment danmaku = null;
                        if (item != null) {
                            Object rawTime = item.get("timeMs");
                            Number time = rawTime instanceof Number ? (Number) rawTime : null;
                            if (time != null) {
                                long timeMs = time.longValue();
                                Object rawMode = item.get("mode");
                                Number mode = rawMode instanceof Number ? (Number) rawMode : null;
                                int modeValue = mode != null ? mode.intValue() : 1;
                                Object rawColor = item.get("color");
                                Number color = rawColor instanceof Number ? (Number) rawColor : null;
                                int colorValue = color != null ? color.intValue() : -1;
                                Object rawText = item.get("text");
                                String text = rawText instanceof String ? (String) rawText : null;
                                if (text == null) {
                                    text = "";
                                }
                                danmaku = new DanmakuComment(modeValue, colorValue, timeMs, text);
                            }
                        }
                        if (danmaku != null) {
                            parsed.add(danmaku);
                        }
                    }
                    // Top-level fields that are missing or are not strings become null in the
                    // DanmakuResponse.
                    Object rawStatus = data.get("status");
                    String status = rawStatus instanceof String ? (String) rawStatus : null;
                    Object rawEpisodeId = data.get("episodeId");
                    String episodeId = rawEpisodeId instanceof String ? (String) rawEpisodeId : null;
                    Object rawAnimeTitle = data.get("animeTitle");
                    String animeTitle = rawAnimeTitle instanceof String ? (String) rawAnimeTitle : null;
                    Object rawSourceId = data.get("sourceId");
                    String sourceId = rawSourceId instanceof String ? (String) rawSourceId : null;
                    Object rawSourceName = data.get("sourceName");
                    String sourceName = rawSourceName instanceof String ? (String) rawSourceName : null;
                    return new DanmakuResponse(episodeId, animeTitle, sourceId, sourceName, status, parsed);
                }
                case 2: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Swaps the job held in holder.jobRef. The previous job is taken out and
                    // cleared first, then a new job is launched with that previous job handed to
                    // its LaunchBlock. The new job starts before it is stored.
                    CoroutineScope scope = (CoroutineScope) receiver;
                    JobHolder holder = (JobHolder) value;
                    Job previous = (Job) holder.jobRef.getAndSet(null);
                    AtomicReference jobRef = holder.jobRef;
                    Job job = Launcher.launch(scope, null, null,
                            new LaunchBlock(previous, holder, null, 15), 3);
                    boolean stored = false;
                    // The result is true when the new job was stored. The loop repeats only when
                    // compareAndSet fails and the reference then reads null again. If another job
                    // was stored in the meantime, this returns false and leaves that other job in
                    // place.
                    while (true) {
                        if (jobRef.compareAndSet(null, job)) {
                            stored = true;
                            break;
                        }
                        if (jobRef.get() != null) {
                            break;
                        }
                    }
                    return stored;
                }
                case 3: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Stage stage = (Stage) receiver;
                    // True only when this stage is a FinalStage whose order is at most the
                    // captured stage's order. For example, a FinalStage with order 2 against a
                    // captured stage with order 3 gives true.
                    return stage instanceof FinalStage && stage.order <= ((Stage) value).order;
                }
                case 4: {
                    // Writes the saver's bytes to the picked URI. When the bytes are null the
                    // stream is opened and closed without writing, and a null stream skips the
                    // write entirely. Success or failure is handed to MainThreadTask on the main
                    // looper, so callers are always answered on the UI thread and this arm returns
                    // Unit either way.
                    FileSaver saver = (FileSaver) receiver;
                    MainActivity activity = saver.activity;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        Uri uri = (Uri) value;
                        byte[] bytes = saver.bytes;
                        OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            if (bytes != null) {
                                try {
                                    stream.write(bytes);
                                } catch (Throwable writeError) {
                                    kotlin.io.CloseableKt.closeFinally(stream, writeError);
                                    throw writeError;
                                }
                            }
                            stream.close();
                        }
                        // The saved URI is resolved only after the stream has been closed, using
                        // the saver's file name and type.
                        Uri savedUri = UriResolver.resolve(activity, uri, saver.fileName, saver.fileType);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new MainThreadTask(saver, savedUri, 28));
                        return unit;
                    } catch (Exception e) {
                        Log.e("FilePickerDelegate", "Error while saving file", e);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new MainThreadTask(saver, e, 29));
                        return unit;
                    }
                }
                case 5: {
                    // Runs the captured block on the current thread and returns its result, with
                    // the calling job able to interrupt that thread. state is registered as a
                    // completion handler on the job, and the block runs when the state read
                    // through Unsafe is 0, 2 or 3. Any other value goes to invalidState.
                    // clearInterrupt runs in finally whether the block returns or throws. An
                    // InterruptedException from the block becomes a CancellationException that
                    // keeps it as its cause.
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = scope.getCoroutineContext();
                    kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) value;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // interrupt this thread when the calling job is cancelled while the block runs
                        InterruptState state = new InterruptState();
                        state.handle = kotlinx.coroutines.JobKt.getJob(context).invokeOnCompletion(true, true, state);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = InterruptState.STATE_OFFSET;
                            int current = unsafe.getIntVolatile(state, offset);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    InterruptState.invalidState(current);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                continue;
                            }
                            try {
                                return block.invoke();
                            } finally {
                                state.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 6: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Applies the captured edit function to the MutablePreferences supplied as the
                    // argument. Persisting the edit is left to whoever supplied the preferences.
                    MutablePreferences prefs = (MutablePreferences) receiver;
                    ((kotlin.jvm.functions.Function1) value).invoke(prefs);
                    return unit;
                }
                case 7: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Removes one key synchronously with commit and returns commit's Boolean
                    // result. A PrefsStore whose preferences were never set throws through
                    // throwUninitialized.
                    SharedPreferences preferences = ((PrefsStore) receiver).preferences;
                    if (preferences == null) {
                        CertUtil.throwUninitialized("preferences");
                        throw null;
                    }
                    return preferences.edit().remove((String) value).commit();
                }
                case 8: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) receiver;
                    LifecycleBinding binding = (LifecycleBinding) value;
                    androidx.lifecycle.Lifecycle lifecycle = binding.lifecycle;
                    // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                    // RESUMED. Only a DESTROYED lifecycle fails this test, and in that case the
                    // calling scope is cancelled instead of registering an observer that would
                    // never be called.
                    if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(binding);
                    } else {
                        kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), null);
                    }
                    return unit;
                }
                case 9: {
                    // UPnP arms 9 to 12 report to the callback and never throw. Any Exception,
                    // including one caused by a null upnpService, is delivered as a
                    // Result.Failure, and the coroutine itself always returns Unit.
                    ResultCallback2 callback = (ResultCallback2) value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        // The discovered devices are the service registry's remote devices.
                        ArrayList devices = new ArrayList<>();
                        for (org.jupnp.model.meta.RemoteDevice device : ((UpnpPlugin) receiver).upnpService.getRegistry().getRemoteDevices()) {
                            devices.add(DeviceMapper.fromRemote(device));
                        }
                        callback.onResult(devices);
                    } catch (Exception e) {
                        Result.Failure failure = new Result.Failure(e);
                        callback.onResult(failure);
                    }
                    return unit;
                }
                case 10: {
                    ResultCallback2 callback = (ResultCallback2) value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        UpnpPlugin controller = (UpnpPlugin) receiver;
                        // Connected means the service reference is set and the bound flag is true.
                        // Either one alone reports false.
                        Boolean connected = controller.upnpService != null && controller.bound;
                        callback.onResult(connected);
                    } catch (Exception e) {
                        Result.Failure failure = new Result.Failure(e);
                        callback.onResult(failure);
                    }
                    return unit;
                }
                case 11: {
                    // Full shutdown, in order: cancel any running search, unbind the service if it
                    // is bound, then drop the service reference. An IllegalArgumentException from
                    // unbindService is ignored, and bound is cleared in that case too. upnpService
                    // is nulled even when no context was available to unbind.
                    ResultCallback2 callback = (ResultCallback2) value;
                    UpnpPlugin controller = (UpnpPlugin) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        Job refreshJob = controller.searchHandle;
                        if (refreshJob != null) {
                            refreshJob.cancel(null);
                        }
                        controller.searchHandle = null;
                        if (controller.upnpService != null) {
                            Context context = controller.context;
                            if (context != null && controller.bound) {
                                try {
                                    context.unbindService(controller.serviceConnection);
                                } catch (IllegalArgumentException ignored) {
                                    // the service was not bound anymore
                                }
                                controller.bound = false;
                            }
                        }
                        controller.upnpService = null;
                        callback.onResult(unit);
                    } catch (Exception e) {
                        Result.Failure failure = new Result.Failure(e);
                        callback.onResult(failure);
                    }
                    return unit;
                }
                case 12: {
                    // Unlike kind 11 this only pauses. It cancels the search job, pauses the
                    // registry and cancels the listener job, and keeps the service bound and
                    // referenced so discovery can resume later.
                    ResultCallback2 callback = (ResultCallback2) value;
                    UpnpPlugin controller = (UpnpPlugin) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    try {
                        Job refreshJob = controller.searchHandle;
                        if (refreshJob != null) {
                            refreshJob.cancel(null);
                        }
                        controller.searchHandle = null;
                        AndroidUpnpService upnpService = controller.upnpService;
                        if (upnpService != null) {
                            Registry registry = upnpService.getRegistry();
                            if (registry != null) {
                                registry.pause();
                            }
                        }
                        Job listener = controller.listener;
                        if (listener != null) {
                            listener.cancel(null);
                        }
                        callback.onResult(unit);
                    } catch (Exception e) {
                        Result.Failure failure = new Result.Failure(e);
                        callback.onResult(failure);
                    }
                    return unit;
                }
                case 13: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Checks the format through an open descriptor when one was given. Otherwise
                    // it opens the path from the request read-only: a file: URI is reduced to its
                    // path, and any other string is used as a path as it is. Any failure,
                    // including a file: URI without a path, yields false.
                    String path = ((DiscRequest) receiver).uri;
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) value;
                    FileDescriptor fileDescriptor = descriptor != null ? descriptor.getFileDescriptor() : null;
                    Object outcome;
                    try {
                        boolean valid;
                        if (fileDescriptor != null) {
                            valid = FormatProbe.check(new ProbeReader(9, fileDescriptor));
                        } else {
                            Uri uri = Uri.parse(path);
                            if (CertUtil.areEqual(uri.getScheme(), "file")) {
                                path = uri.getPath();
                                if (path == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            }
                            // The RandomAccessFile is closed with closeFinally when the probe
                            // throws, and normally after it returns. The descriptor branch does
                            // not close the caller's descriptor.
                            RandomAccessFile file = new RandomAccessFile(path, "r");
                            try {
                                valid = FormatProbe.check(new ProbeReader(10, file));
                            } catch (Throwable probeError) {
                                kotlin.io.CloseableKt.closeFinally(file, probeError);
                                throw probeError;
                            }
                            file.close();
                        }
                        outcome = valid;
                    } catch (Throwable e) {
                        outcome = new Result.Failure(e);
                    }
                    Boolean fallback = Boolean.FALSE;
                    return (Boolean) (outcome instanceof Result.Failure ? fallback : outcome);
                }
                case 14: {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Sends the preload cancel command to mpv. The result is Unit when sent and
                    // null when no mpv instance exists. If the command throws, the Result.Failure
                    // object is returned as the value rather than thrown.
                    MpvPlayerCore player = (MpvPlayerCore) value;
                    Object outcome;
                    try {
                        MPVLib mpv = player.mpv;
                        if (mpv != null) {
                            mpv.command(new String[]{"capy-preload-cancel"});
                            outcome = unit;
                        } else {
                            outcome = null;
                        }
                    } catch (Throwable e) {
                        outcome = new Result.Failure(e);
                    }
                    return outcome;
                }
                case 15: {
                    // Commits a finished preload in two steps. The commit command is sent only
                    // when mpv's preload state JSON names this session with phase "completed", and
                    // the arm returns true only if the state read again afterwards names the same
                    // session with phase "armed". For example, state
                    // {"session":"s1","phase":"loading"} returns false without sending anything. A
                    // state string that is not valid JSON throws JSONException.
                    String session = ((PreloadSession) value).id;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MPVLib mpv = ((MpvPlayerCore) receiver).mpv;
                    Boolean committed;
                    if (mpv == null) {
                        committed = Boolean.FALSE;
                    } else {
                        String state = mpv.getPropertyString("capy-preload-state");
                        if (state == null) {
                            committed = Boolean.FALSE;
                        } else {
                            JSONObject stateJson = new JSONObject(state);
                            if (CertUtil.areEqual(stateJson.optString("session"), session)
                                    && CertUtil.areEqual(stateJson.optString("phase"), "completed")) {
                                mpv.command(new String[]{"capy-preload-commit", session});
                                String newState = mpv.getPropertyString("capy-preload-state");
                                if (newState == null) {
                                    committed = Boolean.FALSE;
                                } else {
                                    JSONObject newStateJson = new JSONObject(newState);
                                    committed = CertUtil.areEqual(newStateJson.optString("session"), session)
                                            && CertUtil.areEqual(newStateJson.optString("phase"), "armed");
                                }
                            } else {
                                committed = Boolean.FALSE;
                            }
                        }
                    }
                    return committed;
                }
                case 16: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Failures are logged with the captured label and then rethrown, so the caller
                    // still sees the error.
                    try {
                        ((kotlin.jvm.functions.Function0) receiver).invoke();
                        return unit;
                    } catch (Throwable e) {
                        Log.e("MpvPlayerCore", "runOnMainSync(" + (String) value + ") failed", e);
                        throw e;
                    }
                }
                case 17: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The state is reset to 0L only when no gesture is active. In every other mode
                    // its value is left as it is.
                    if ((GestureMode) receiver == GestureMode.NONE) {
                        ((MutableState) value).setValue(0L);
                    }
                    return unit;
                }
                case 18: {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Decodes the full bitmap from the loader's path. A null path or a decode
                    // exception gives a null bitmap, and whatever BitmapFactory.decodeFile returns
                    // otherwise is passed through.
                    String path = ((ValueLoader) value).path();
                    Bitmap bitmap;
                    if (path != null) {
                        Object decoded;
                        try {
                            decoded = BitmapFactory.decodeFile(path);
                        } catch (Throwable e) {
                            decoded = new Result.Failure(e);
                        }
                        bitmap = (Bitmap) (decoded instanceof Result.Failure ? null : decoded);
                    } else {
                        bitmap = null;
                    }
                    return bitmap;
                }
                case 19: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // A null result always means the work was cancelled, as reported by the
                    // CancelCheck built over this coroutine's context. A non-null result is the
                    // sorted list of ItemData built from the comments.
                    CoroutineContext context = getContext();
                    List items = (List) receiver;
                    DanmakuSettings settings = (DanmakuSettings) value;
                    CancelCheck cancelCheck = new CancelCheck(4, context);
                    if ((Boolean) cancelCheck.check()) {
                        return null;
                    }
                    // With mergeDuplicates on, comments are grouped by identical text. Within each
                    // group, sorted by ItemComparator(18), consecutive comments whose timeMs gap
                    // is at most 20000 form one run, and each run keeps its first comment with "
                    // ×n" appended. For example, texts "hi" at times 0, 15000, 30000 and 50001
                    // give gaps of 15000, 15000 and 20001, producing "hi ×3" at 0 and "hi" at
                    // 50001. Lists shorter than two items skip merging.
                    if (settings.mergeDuplicates) {
                        if ((Boolean) cancelCheck.check()) {
                            items = null;
                        } else if (items.size() >= 2) {
                            // merge repeated texts posted within 20 s of each other into one "text ×n"
                            List merged = null;
                            grouping: {
                                HashMap groups = new HashMap<>();
                                int itemIndex = 0;
                                for (Object element : items) {
                                    DanmakuComment item = (DanmakuComment) element;
                                    // The cancellation check runs only on every 256th element,
                                    // where the index & 0xff is zero, to keep polling cheap on
                                    // large lists. Breaking out of grouping leaves merged null,
                                    // which returns null below.
                                    if ((itemIndex & 0xff) == 0 && (Boolean) cancelCheck.check()) {
                                        break grouping;
                                    }
                                    itemIndex++;
                                    String text = item.text;
                                    Object group = groups.get(text);
                                    if (group == null) {
                                        group = new ArrayList<>();
                                        groups.put(text, group);
                                    }
                                    ((List) group).add(item);
                                }
                                ArrayList combined = new ArrayList<>(items.size());
                                int groupIndex = 0;
                                // The merged list follows HashMap iteration order, not time order.
                                // The final sort below restores the order the player uses.
                                for (Object entry : groups.entrySet()) {
                                    List group = (List) ((Map.Entry) entry).getValue();
                                    if ((groupIndex & 0xff) == 0 && (Boolean) cancelCheck.check()) {
                                        break grouping;
                                    }
                                    groupIndex++;
                                    if (group.size() != 1) {
                                        if (!CoroutineHelpers.sortChecked(group, cancelCheck, new ItemComparator(18))) {
                                            break grouping;
                                        }
                                        int end;
                                        for (int start = 0; start < group.size(); start = end) {
                                            if ((Boolean) cancelCheck.check()) {
                                                break grouping;
                                            }
                                            for (end = start + 1; end < group.size()
                                                    && ((DanmakuComment) group.get(end)).timeMs
                                                    - ((DanmakuComment) group.get(end - 1)).timeMs <= 20000L; end++) {
                                                if ((end & 0xff) == 0 && (Boolean) cancelCheck.check()) {
                                                    break grouping;
                                                }
                                            }
                                            int count = end - start;
                                            DanmakuComment first = (DanmakuComment) group.get(start);
                                            if (count != 1) {
                                                String text = new StringBuilder(first.text)
                                                        .append(" \u00d7").append(count).toString();
                                                first = new DanmakuComment(first.mode, first.color, first.timeMs, text);
                                            }
                                            combined.add(first);
                                        }
                                    } else {
                                        combined.add(group.get(0));
                                    }
                                }
                                if ((Boolean) cancelCheck.check()) {
                                    break grouping;
                                }
                                merged = combined;
                            }
                            items = merged;
                        }
                        if (items == null) {
                            return null;
                        }
                    }
                    ArrayList entries = new ArrayList<>(items.size());
                    // The delay is scaled by 1000 and truncated toward zero before being added to
                    // every comment time, so a delay of 1.5 shifts each comment by 1500 ms and a
                    // negative delay moves comments earlier.
                    long offsetMs = (long) (settings.delay * 1000.0);
                    int index = 0;
                    for (Object element : items) {
                        DanmakuComment item = (DanmakuComment) element;
                        if ((index & 0xff) == 0 && (Boolean) cancelCheck.check()) {
                            return null;
                        }
                        int mode = item.mode;
                        // Modes 4 and 5 pass through unchanged, and every other mode becomes 1.
                        // Each entry's id is its index in the list before sorting.
                        int type = mode != 4 ? mode != 5 ? 1 : 5 : 4;
                        entries.add(new ItemData((long) index, item.timeMs + offsetMs, item.text, type, 25,
                                item.color));
                        index++;
                    }
                    if (!CoroutineHelpers.sortChecked(entries, cancelCheck, new ItemComparator(17))) {
                        return null;
                    }
                    return entries;
                }
                case 20: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    PlayerEpisodeController controller = (PlayerEpisodeController) receiver;
                    PlayerLaunchPayload session = (PlayerLaunchPayload) value;
                    // Reloads the episode at the payload's start position and media item. The
                    // trailing 7 is passed through to retryLoad as given.
                    PlayerEpisodeController.retryLoad(controller, null, session.startPositionMs, session.mediaItem, 7);
                    return unit;
                }
                case 21: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Remembering brightness defaults to on when the setting is missing or is not
                    // a Boolean. The stored level defaults to 0.5 and is clamped to the range 0 to
                    // 1, so a value of 1.7 applies 1.0 and -0.2 applies 0.
                    Map playerSettings = ((PlayerLaunchPayload) receiver).playerSettings;
                    Object rawRemember = playerSettings.get("rememberBrightness");
                    Boolean remember = rawRemember instanceof Boolean ? (Boolean) rawRemember : null;
                    if (remember != null ? remember.booleanValue() : true) {
                        Object rawBrightness = playerSettings.get("brightness");
                        Number brightness = rawBrightness instanceof Number ? (Number) rawBrightness : null;
                        float level = brightness != null ? brightness.floatValue() : 0.5F;
                        ((BrightnessController) value).setBrightness(ModifierUtil.coerceIn(level, 0.0F, 1.0F));
                    }
                    return unit;
                }
                case 22: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Releases the current renderer, if any, before clearing both states, so the
                    // old renderer's resources are freed and no state still refers to it.
                    MutableState rendererState = (MutableState) receiver;
                    AtomicInteger counter = Counters.SEQUENCE;
                    Renderer renderer = (Renderer) rendererState.getValue();
                    if (renderer != null) {
                        renderer.release();
                    }
                    rendererState.setValue(null);
                    ((MutableState) value).setValue(null);
                    return unit;
                }
                case 23: {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Returns File.delete's Boolean, which is false when nothing was deleted. An
                    // exception is returned as a Result.Failure value instead of being thrown.
                    String path = (String) value;
                    Object deleted;
                    try {
                        deleted = new File(path).delete();
                    } catch (Throwable e) {
                        deleted = new Result.Failure(e);
                    }
                    return deleted;
                }
                case 24: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // receiver holds the outcome of reading the player settings: either the
                    // settings or a Result.Failure. On success the read settings are migrated
                    // against the defaults and marked done. If the user edited subtitles while the
                    // read ran, that pending edit wins, and only the migrated options are merged
                    // into it. The merged state is emitted, cleared and saved unless the
                    // controller was disposed.
                    Object outcome = receiver;
                    MigrationStep controller = (MigrationStep) value;
                    if (!(outcome instanceof Result.Failure)) {
                        PlayerSettings snapshot = SettingsMigrator.INSTANCE.migrate((PlayerSettings) outcome, controller.defaults);
                        controller.done = true;
                        controller.failed = false;
                        SubtitleSettingsState pending = controller.pendingState;
                        if (pending == null) {
                            controller.settings = snapshot;
                            controller.emit(SubtitleSettingsMapper.fromSnapshot(snapshot));
                        } else {
                            SubtitleSettingsState updated = SubtitleSettingsState.copy(pending, 0.0, null, null, null, null, 0.0,
                                    0.0, 0.0, 0, 0, 0.0, 0.0, null, false, null, snapshot.options, 16777215);
                            PlayerSettings updatedSnapshot = controller.settings = updated.toMpvOptions();
                            controller.emit(updated);
                            controller.pendingState = null;
                            if (!controller.disposed) {
                                controller.save(updatedSnapshot);
                            }
                        }
                        // The secondary subtitle flag is refreshed from whichever settings were
                        // kept, and defaults to false when the key is absent.
                        boolean secondaryEnabled = controller.settings.getBoolean("mpvSecondarySubtitleEnabled", false);
                        controller.secondaryEnabledState.setValue(secondaryEnabled);
                    }
                    Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                    if (error != null) {
                        // Cancellation is rethrown so the coroutine stops. Any other read error
                        // marks the controller failed and writes back the current settings, unless
                        // the controller is disposed.
                        if (error instanceof CancellationException) {
                            throw error;
                        }
                        controller.failed = true;
                        Log.w("PlayerSettingsController",
                                "readPlayerSettings failed, keeping current settings: " + error.getMessage());
                        if (!controller.disposed) {
                            controller.save(controller.settings);
                        }
                    }
                    return unit;
                }
                case 25:
                    return buildShareIntent(result);
                case 26: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Returns true when the preferences lack any of the wanted key names, and
                    // always returns true for the AllKeys marker. An empty wanted set returns
                    // false. Names are compared as strings after taking each key's name.
                    Iterable keys = (Iterable) ((MutablePreferences) receiver).asMap().keySet();
                    ArrayList names = new ArrayList<>(CollectionSizes.orDefault(keys, 10));
                    for (Preferences.Key key : (Iterable<Preferences.Key>) keys) {
                        names.add(key.getName());
                    }
                    Set wanted = (Set) value;
                    boolean missing = false;
                    if (wanted != AllKeys.INSTANCE) {
                        for (Object name : (Iterable) wanted) {
                            if (!names.contains((String) name)) {
                                missing = true;
                                break;
                            }
                        }
                    } else {
                        missing = true;
                    }
                    return missing;
                }
                default: {
                    // Removes the listed keys from the preferences. A null list clears every key
                    // instead, while an empty list removes nothing.
                    MutablePreferences prefs = (MutablePreferences) receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Iterable keys = (List) value;
                    if (keys != null) {
                        for (String key : (Iterable<String>) keys) {
                            prefs.remove(new Preferences.Key(key));
                        }
                    } else {
                        prefs.clear();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked cast to the type variable T is erased, so the throwable is thrown as it is,
     * checked exceptions included, without being declared or wrapped. It never returns normally.
     * The RuntimeException return type only lets callers write throw rethrowUnchecked(...), which
     * ends the method for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
