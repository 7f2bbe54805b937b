/*
 * Bundles many small no-argument tasks behind one m92 method, b(). The kind fixed at construction
 * picks a switch branch, which casts target to the type it needs and either returns a value or
 * performs an action and returns Unit. Many branches are one-line reads, resets or delegations.
 * The largest walks the class loader's resources and parses each jar's zip end record, optional
 * ZIP64 record and central directory into a file system. Every throwable raised inside b(),
 * checked or not, leaves unwrapped through rethrow.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.renvorio.capyplayer.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import kotlin.Unit;

/**
 * The kind given to the constructor is the only switch selector and never changes, so one instance
 * always runs the same branch.
 */
public final class TaskDispatcher implements m92 {
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts to, or b() throws
     * ClassCastException when run, not when constructed.
     */
    public final Object target;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object b() {
        // Branches that only act return Unit.INSTANCE, while value branches may return null, as
        // kinds 22, 23 and 28 can.
        try {
            int kind = this.kind;
            // effect and result are shared scratch slots; result starts null, so branches whose
            // condition fails return null.
            mf effect = null;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (kind) {
                case 0:
                    return ((Computation) obj).compute();
                case 1:
                    ((ResetTarget) obj).delegate.reset();
                    return unit;
                // Walks two index-paired lists on manager: d with keys from e, then b with keys
                // from c. It calls ut3.b on each node whose Y flag is set, and afterwards empties
                // each list and its key list.
                case 2: {
                    ut3 manager = (ut3) obj;
                    int index = 0;
                    // f is cleared before any node is processed, so it is already false while
                    // ut3.b runs.
                    manager.f = false;
                    HashSet toUpdate = new HashSet<>();
                    dz3 removed = manager.d;
                    if (removed != null) {
                        Object[] items = removed.a;
                        int size = removed.b;
                        for (int j = 0; j < size; j++) {
                            y43 layout = (y43) items[j];
                            dz3 removedKeys = manager.e;
                            // A missing key list is created on demand and stored back, so e is
                            // non-null after the first item of d.
                            if (removedKeys == null) {
                                removedKeys = new dz3();
                                manager.e = removedKeys;
                            }
                            i25 key = (i25) removedKeys.g(j);
                            // The node examined is read from layout.q0.g rather than being the
                            // list element itself.
                            st3 head = (st3) layout.q0.g;
                            if (head.Y) {
                                ut3.b(head, key);
                            }
                        }
                        // Both lists are emptied only after the whole loop, so no key is cleared
                        // while items are still being paired.
                        removed.d();
                        dz3 removedKeys = manager.e;
                        if (removedKeys != null) {
                            removedKeys.d();
                        }
                    }
                    dz3 inserted = manager.b;
                    if (inserted != null) {
                        Object[] items = inserted.a;
                        int size = inserted.b;
                        for (; index < size; index++) {
                            // Elements of b are cast to c40 and checked directly, unlike the
                            // elements of d, whose node is reached through the layout.
                            st3 node = (c40) items[index];
                            dz3 insertedKeys = manager.c;
                            if (insertedKeys == null) {
                                insertedKeys = new dz3();
                                manager.c = insertedKeys;
                            }
                            i25 key = (i25) insertedKeys.g(index);
                            if (node.Y) {
                                ut3.b(node, key);
                            }
                        }
                        inserted.d();
                        dz3 insertedKeys = manager.c;
                        if (insertedKeys != null) {
                            insertedKeys.d();
                        }
                    }
                    for (c40 node : (HashSet<c40>) toUpdate) {
                        node.Q0();
                    }
                    return unit;
                }
                case 3: {
                    DrawerState drawerState = (DrawerState) obj;
                    // Nothing is applied once disposed is set, and an empty pending list is
                    // skipped.
                    if (!drawerState.disposed && !drawerState.pendingChanges.isEmpty()) {
                        drawerState.applyChanges(drawerState.pendingChanges);
                    }
                    return unit;
                }
                case 4:
                    return ((Holder) obj).value;
                case 5:
                    return ((Observer) obj).currentValue();
                case 6:
                    return new Wrapper((Source) obj);
                case 7:
                    return new eh1(ev.X(24.0f, 16.0f, ((FloatValueWrapper) obj).floatValue()));
                case 8:
                    // Returns the negation of ConditionChecks.holds, so true means the condition
                    // does not hold.
                    return Boolean.valueOf(!ConditionChecks.holds((Condition) obj));
                case 9:
                    ((o92) obj).a(Events.DEFAULT);
                    return unit;
                case 10: {
                    SubtitleSettingsStore store = (SubtitleSettingsStore) obj;
                    Map extras = store.current().extras;
                    ConversionMode mode = ConversionMode.ORIGINAL;
                    // Resets the subtitle style to the literal values shown while carrying over
                    // the current extras map; both ConversionMode arguments are ORIGINAL.
                    store.update(new SubtitleStyle(1.0, "", "", "", "#FFFFFF", 0.0, "#000000", "#000000", 0.0, 1.0, 0.0, 95, 0,
                            1.0, 0.0, mode, "center", "bottom", 0.0, 0.0, false, false, "force", mode, extras));
                    return unit;
                }
                case 11:
                    ((PageController) obj).select(9);
                    return unit;
                case 12:
                    ((VideoPlayer) obj).stop();
                    return unit;
                case 13:
                    return ((ScreenState) ((ScreenModel) obj).uiState.getValue()).content;
                case 14:
                    return ((PlayerBackend) obj).state();
                case 15:
                    return ((PanelState) ((rb4) obj).getValue()).selection;
                case 16:
                    return StateStore.read((StateStore) obj);
                case 17: {
                    ((IdFactory) obj).getClass();
                    // Each call yields a new random UUID string; the IdFactory target is only
                    // null-checked.
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    String uuid = randomUUID.toString();
                    uuid.getClass();
                    return uuid;
                }
                case 18: {
                    b65 dispatcher = (b65) obj;
                    // i is cleared before a() runs, and the finally block keeps Trace.beginSection
                    // and endSection paired even if a() throws.
                    dispatcher.i = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.a();
                    } finally {
                        Trace.endSection();
                    }
                    return unit;
                }
                case 19: {
                    NodeBase node = (ChildNode) obj;
                    int flags = ChildNode.TYPE_FLAGS;
                    NodeHost host = node.host;
                    // Resolves the fixed key ResolveKeys.DEFAULT through the host's resolver; the
                    // node serves only to reach its host.
                    ResolveKey key = ResolveKeys.DEFAULT;
                    return host.resolver.resolve(key);
                }
                case 20: {
                    // Collects classpath roots: plain directories and jar files opened as zip file systems.
                    f95 fileSystem = (f95) obj;
                    ClassLoader classLoader = fileSystem.M;
                    zw1 system = fileSystem.N;
                    // Pass one: each URL from this getResources call whose protocol is "file"
                    // becomes a wa4 root over system; other protocols are dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    resources.getClass();
                    ArrayList list = Collections.list(resources);
                    list.getClass();
                    ArrayList arrayList = new ArrayList<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object element = list.get(index);
                        index++;
                        URL url = (URL) element;
                        url.getClass();
                        wa4 root;
                        if (!ex2.f(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            String separator = zb4.M;
                            // toURI can throw URISyntaxException, a checked exception that also
                            // leaves b() through rethrow.
                            URI uri = url.toURI();
                            zb4 path = f32.n(new File(uri));
                            root = new wa4(system, path);
                        }
                        if (root != null) {
                            arrayList.add(root);
                        }
                    }
                    // Pass two: each manifest URL is tested for a jar path, and any jar found is
                    // parsed into an l07 file system rooted at f95.P.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    resources2.getClass();
                    ArrayList list2 = Collections.list(resources2);
                    list2.getClass();
                    ArrayList arrayList2 = new ArrayList<>();
                    int size2 = list2.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object element = list2.get(index2);
                        index2++;
                        URL url = (URL) element;
                        url.getClass();
                        String urlText = url.toString();
                        urlText.getClass();
                        scan: {
                            // Only URLs that b46.y matches against "jar:file:" and that hold a "!"
                            // located by u36.N are parsed; other manifests add nothing.
                            if (b46.y(urlText, "jar:file:", false)) {
                                int bang = u36.N(urlText, 6, "!");
                                if (bang != -1) {
                                    String separator = zb4.M;
                                    // substring(4, bang) drops the "jar:" scheme and the entry
                                    // part, so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields
                                    // "file:/a/b.jar".
                                    URI uri = URI.create(urlText.substring(4, bang));
                                    zb4 zipPath = f32.n(new File(uri));
                                    // system.n gives the handle whose size and a(offset) readers
                                    // drive all of the parsing below.
                                    e03 handle = system.n(zipPath);
                                    Throwable failure;
                                    handleFailed: {
                                        s45 eocd;
                                        Throwable eocdFailure;
                                        eocdFailed: {
                                            long offset;
                                            long entryIndex;
                                            int diskNumber;
                                            int diskWithCentralDir;
                                            long entryCount;
                                            short totalEntries;
                                            eocdFound: {
                                                try {
                                                    long fileSize = handle.size();
                                                    // The end record is at least 22 bytes long, so the
                                                    // search starts 22 bytes before the end of the file.
                                                    offset = fileSize - 22L;
                                                    // For example, a 10-byte file gives an offset of -12
                                                    // and is rejected at once.
                                                    if (offset < 0L) {
                                                        String message = "not a zip: size=" + handle.size();
                                                        throw new IOException(message);
                                                    }
                                                    // The search goes back at most 65558 bytes, which is
                                                    // 22 plus the largest 65535-byte comment. For
                                                    // example, a 100000-byte file is scanned from 99978
                                                    // down to 34442, one byte at a time.
                                                    long stop = Math.max(fileSize - 65558L, 0L);
                                                    do {
                                                        gw1 source = handle.a(offset);
                                                        entryIndex = 0L;
                                                        eocd = new s45(source);
                                                        try {
                                                            // When the end-record signature matches, the two
                                                            // disk numbers and entryCount are read and masked to
                                                            // unsigned 16 bits; totalEntries stays a short and
                                                            // is masked at the comparison below.
                                                            if (eocd.l() == 101010256) {
                                                                diskNumber = eocd.o() & 0xffff;
                                                                diskWithCentralDir = eocd.o() & 0xffff;
                                                                entryCount = eocd.o() & 0xffff;
                                                                totalEntries = eocd.o();
                                                                break eocdFound;
                                                            }
                                                        } catch (Throwable t) {
                                                            eocdFailure = t;
                                                            break eocdFailed;
                                                        }
                                                        // A reader at a non-matching position is closed
                                                        // before the search steps back one byte.
                                                        eocd.close();
                                                        offset += -1L;
                                                    } while (offset >= stop);
                                                    throw new IOException("not a zip: end of central directory signature not found");
                                                } catch (Throwable t) {
                                                    failure = t;
                                                    break handleFailed;
                                                }
                                            }
                                            readRecord: {
                                                // Multi-disk archives are refused: both disk numbers
                                                // must be 0 and entryCount must equal totalEntries,
                                                // otherwise the "spanned" IOException below is
                                                // raised.
                                                if (entryCount == (totalEntries & 0xffff) && diskNumber == 0 && diskWithCentralDir == 0) {
                                                    int commentLength;
                                                    wa0 record;
                                                    try {
                                                        // Skips the four-byte field before the central
                                                        // directory offset. The offset is masked to an
                                                        // unsigned 32-bit value, so offsets past 2^31 stay
                                                        // positive.
                                                        eocd.w(4L);
                                                        long centralDirOffset = eocd.l() & 0xffffffffL;
                                                        commentLength = eocd.o() & 0xffff;
                                                        record = new wa0(commentLength, entryCount, centralDirOffset);
                                                        eocd.s(commentLength);
                                                    } catch (Throwable t) {
                                                        eocdFailure = t;
                                                        break readRecord;
                                                    }
                                                    l07 zipFileSystem;
                                                    try {
                                                        eocd.close();
                                                        // A ZIP64 locator, if present, is 20 bytes long and
                                                        // ends where the end record starts, so it is probed
                                                        // only when that position is above 0.
                                                        long locatorOffset = offset - 20L;
                                                        if (locatorOffset > 0L) {
                                                            gw1 locatorSource = handle.a(locatorOffset);
                                                            s45 locator = new s45(locatorSource);
                                                            Throwable locatorFailure;
                                                            zip64Locator: {
                                                                try {
                                                                    // Without the locator signature, the 32-bit record
                                                                    // stands; with it, the 64-bit record it points to
                                                                    // replaces that record.
                                                                    if (locator.l() == 117853008) {
                                                                        int diskWithRecord = locator.l();
                                                                        long recordOffset = locator.m();
                                                                        // The locator must report one disk in total and the
                                                                        // record on disk 0, or the jar is refused as
                                                                        // spanned.
                                                                        if (locator.l() != 1 || diskWithRecord != 0) {
                                                                            throw new IOException("unsupported zip: spanned");
                                                                        }
                                                                        gw1 recordSource = handle.a(recordOffset);
                                                                        s45 zip64 = new s45(recordSource);
                                                                        Throwable recordFailure;
                                                                        zip64Record: {
                                                                            wa0 zip64Eocd;
                                                                            try {
                                                                                // A wrong signature is reported with both the
                                                                                // expected and the actual value formatted by qx5.d.
                                                                                int signature = zip64.l();
                                                                                if (signature != 101075792) {
                                                                                    String message = "bad zip: expected "
                                                                                            + qx5.d(101075792) + " but was "
                                                                                            + qx5.d(signature);
                                                                                    throw new IOException(message);
                                                                                }
                                                                                // After the signature, 12 bytes are skipped to reach
                                                                                // the disk numbers, and 8 more are skipped between
                                                                                // the entry counts and the 64-bit directory offset.
                                                                                zip64.w(12L);
                                                                                int diskNumber64 = zip64.l();
                                                                                int diskWithCentralDir64 = zip64.l();
                                                                                long entryCount64 = zip64.m();
                                                                                // The 64-bit record is also single-disk only: both
                                                                                // disk numbers must be 0 and its two 64-bit entry
                                                                                // counts must be equal.
                                                                                if (entryCount64 != zip64.m() || diskNumber64 != 0 || diskWithCentralDir64 != 0) {
                                                                                    throw new IOException("unsupported zip: spanned");
                                                                                }
                                                                                zip64.w(8L);
                                                                                long centralDirOffset64 = zip64.m();
                                                                                // The 64-bit record keeps the comment length read
                                                                                // from the 32-bit end record.
                                                                                zip64Eocd = new wa0(commentLength, entryCount64, centralDirOffset64);
                                                                            } catch (Throwable t) {
                                                                                try {
                                                                                    zip64.close();
                                                                                } catch (Throwable suppressed) {
                                                                                    // A failure while closing is attached to the
                                                                                    // original error through v97.e, and the original is
                                                                                    // the one rethrown.
                                                                                    v97.e(t, suppressed);
                                                                                }
                                                                                recordFailure = t;
                                                                                break zip64Record;
                                                                            }
                                                                            try {
                                                                                zip64.close();
                                                                                recordFailure = null;
                                                                            } catch (Throwable t) {
                                                                                recordFailure = t;
                                                                            }
                                                                            record = zip64Eocd;
                                                                        }
                                                                        if (recordFailure != null) {
                                                                            throw recordFailure;
                                                                        }
                                                                    }
                                                                } catch (Throwable t) {
                                                                    try {
                                                                        locator.close();
                                                                    } catch (Throwable suppressed) {
                                                                        v97.e(t, suppressed);
                                                                    }
                                                                    locatorFailure = t;
                                                                    break zip64Locator;
                                                                }
                                                                try {
                                                                    locator.close();
                                                                    locatorFailure = null;
                                                                } catch (Throwable t) {
                                                                    locatorFailure = t;
                                                                }
                                                            }
                                                            if (locatorFailure != null) {
                                                                throw locatorFailure;
                                                            }
                                                        }
                                                        ArrayList entries = new ArrayList<>();
                                                        gw1 directorySource = handle.a(record.b);
                                                        s45 directory = new s45(directorySource);
                                                        Throwable directoryFailure;
                                                        readEntries: {
                                                            try {
                                                                long count = record.a;
                                                                // Reads exactly record.a entries, starting at
                                                                // record.b, with entryIndex counting up from the 0
                                                                // set during the end-record search.
                                                                for (; entryIndex < count; entryIndex += 1L) {
                                                                    k07 entry = qx5.h(directory);
                                                                    // An entry whose local header offset is not below
                                                                    // the directory offset rejects the whole jar.
                                                                    if (entry.h >= record.b) {
                                                                        throw new IOException("bad zip: local file header offset >= central directory offset");
                                                                    }
                                                                    zb4 root = f95.P;
                                                                    // Only entries that u27.M accepts on their a field
                                                                    // are kept.
                                                                    if (u27.M(entry.a)) {
                                                                        entries.add(entry);
                                                                    }
                                                                }
                                                            } catch (Throwable t) {
                                                                Throwable cause = t;
                                                                try {
                                                                    directory.close();
                                                                } catch (Throwable suppressed) {
                                                                    v97.e(cause, suppressed);
                                                                }
                                                                directoryFailure = cause;
                                                                break readEntries;
                                                            }
                                                            try {
                                                                directory.close();
                                                                directoryFailure = null;
                                                            } catch (Throwable t) {
                                                                directoryFailure = t;
                                                            }
                                                        }
                                                        if (directoryFailure != null) {
                                                            throw directoryFailure;
                                                        }
                                                        // qx5.c turns the kept entries into a LinkedHashMap,
                                                        // which l07 receives along with the jar path and
                                                        // system.
                                                        LinkedHashMap map = qx5.c(entries);
                                                        zipFileSystem = new l07(zipPath, system, map);
                                                    } catch (Throwable t) {
                                                        failure = t;
                                                        break handleFailed;
                                                    }
                                                    try {
                                                        // The handle is closed once the file system is
                                                        // built; a close failure here is ignored because the
                                                        // result is already complete.
                                                        handle.close();
                                                    } catch (Throwable ignored) {
                                                    }
                                                    zb4 root = f95.P;
                                                    result = new wa4(zipFileSystem, root);
                                                    break scan;
                                                }
                                                try {
                                                    throw new IOException("unsupported zip: spanned");
                                                } catch (Throwable t) {
                                                    eocdFailure = t;
                                                }
                                            }
                                        }
                                        try {
                                            eocd.close();
                                            // The end-record reader is closed before its failure
                                            // passes on to the handle cleanup below.
                                            throw eocdFailure;
                                        } catch (Throwable t) {
                                            failure = t;
                                        }
                                    }
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable suppressed) {
                                            v97.e(failure, suppressed);
                                        }
                                    }
                                    // A jar that fails to parse aborts the whole scan: the
                                    // throwable leaves b() through rethrow rather than the jar
                                    // being skipped.
                                    throw failure;
                                }
                            }
                        }
                        if (result != null) {
                            arrayList2.add(result);
                        }
                        // result is reset on each iteration, so a jar found earlier is not added
                        // again for a later non-jar manifest.
                        result = null;
                    }
                    // Directory roots are passed to jm0.R0 ahead of jar roots.
                    return jm0.R0(arrayList, arrayList2);
                }
                case 21: {
                    // Checks that the window extensions provider exposes a public getWindowExtensions().
                    ClassLoader classLoader = (ClassLoader) ((jn1) obj).M;
                    // A missing class or method throws out of b() through rethrow, so false only
                    // means a wrong return type or a non-public method.
                    Class<?> loadClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    loadClass.getClass();
                    Method method = loadClass.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> loadClass2 = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    loadClass2.getClass();
                    method.getClass();
                    // Both conditions are required: the method must return exactly the loaded
                    // WindowExtensions class and must be public.
                    return Boolean.valueOf(method.getReturnType().equals(loadClass2) && Modifier.isPublic(method.getModifiers()));
                }
                case 22: {
                    sd5 holder = (sd5) obj;
                    ke5 provider = holder.s;
                    Object value = holder.O;
                    // Without O, ha.q gets the message and, if it returns, null is returned.
                    if (value != null) {
                        result = provider.d(holder, value);
                    } else {
                        ha.q("Value should be initialized");
                    }
                    return result;
                }
                case 23: {
                    vv4 provider = ((zd5) obj).N;
                    if (provider != null) {
                        // The bundle starts from an empty wa4 array and is returned only if H put
                        // something in it; a null N or an empty bundle gives null.
                        Bundle bundle = bn5.n(Arrays.copyOf(new wa4[0], 0));
                        provider.H(bundle);
                        if (!bundle.isEmpty()) {
                            result = bundle;
                        }
                    }
                    return result;
                }
                case 24:
                    return StateReaders.read((ReadableState) obj);
                case 25: {
                    j93 owner = (he5) obj;
                    // Registers a y55 bound to owner on the object that owner.j() returns.
                    owner.j().a(new y55(0, owner));
                    return unit;
                }
                case 26: {
                    bg5 node = (bg5) obj;
                    // Whatever rn7.w returns for ea4.a is kept in m0, even when it is null.
                    nf config = (nf) rn7.w(node, ea4.a);
                    node.m0 = config;
                    if (config != null) {
                        Context context = config.a;
                        mc1 density = config.b;
                        long color = config.c;
                        ra4 padding = config.d;
                        effect = new mf(context, density, color, padding);
                        result = effect;
                    }
                    // n0 is rewritten even when the config is absent, so an earlier mf is dropped
                    // once rn7.w yields null.
                    node.n0 = effect;
                    return unit;
                }
                case 27:
                    // Returns the target unchanged.
                    return obj;
                case 28: {
                    zn5 node = (zn5) obj;
                    rb4 state = node.N;
                    // Returns node.s.b of the packed lv5 value, unless that value equals the
                    // constant shown or lv5.e holds for it; in either of those cases it returns
                    // null.
                    return ((lv5) state.getValue()).a != 9205357640488583168L && !lv5.e(((lv5) state.getValue()).a)
                            ? node.s.b(((lv5) state.getValue()).a) : result;
                }
                default: {
                    yw1 share = (yw1) obj;
                    Context context = (MainActivity) share.N;
                    // Uses N as the Context when it is set and falls back to M otherwise; kinds 29
                    // and up, and negative kinds, land here.
                    return ep3.i((context == null ? (Context) share.M : context).getPackageName(), ".flutter.share_provider");
                }
            }
        } catch (Throwable thrown) {
            // Routing through rethrow lets checked exceptions, such as the IOException from the
            // zip scan or ClassNotFoundException from loadClass, escape b() unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
