/*
 * Works out the app's runtime integrity status and hands it to waiting callbacks. checkIntegrity
 * runs its steps in a fixed order: a package check through PlatformHelper, a hook-framework scan,
 * a chunk-by-chunk comparison of two native libraries with NativeCodeGuard, and then the guard's
 * own status. The first step that does not pass decides the result. A guard answer of 2 means "not
 * ready yet" and gives PENDING with a 500 ms retry for up to 15 s. requestStatus queues callbacks
 * and calls scheduleCheck, which runs a StatusCheckTask on the single-thread scheduler.
 * applyStatus records the outcome in the shared static fields and posts the callbacks that are
 * ready to the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.renvorio.capyplayer.security.NativeCodeGuard;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AppIntegrity {
    /**
     * All state is static, so register and applyStatus, both synchronized, take their lock on this
     * single object.
     */
    public static final AppIntegrity INSTANCE = new AppIntegrity();

    /**
     * Callbacks, 500 ms retries and reset tasks are posted here, so they run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so tasks submitted here run one at a time.
     */
    public static final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(
                    new NamedDaemonThreadFactory(0));
    /**
     * True while a check queued by scheduleCheck is outstanding; until it goes back to false,
     * scheduleCheck queues nothing new.
     */
    public static final AtomicBoolean checkQueued = new AtomicBoolean(false);
    /**
     * Set on every scheduleCheck call, including calls that queue no task.
     */
    public static final AtomicBoolean checkRequested = new AtomicBoolean(false);

    public static WeakReference contextRef = new WeakReference(null);
    /**
     * Holds Pair2 entries of (waitIfUnavailable flag, callback); every access in this class
     * synchronizes on the list itself.
     */
    public static final ArrayList pendingCallbacks = new ArrayList();

    /**
     * Start of the 15 s grace in which a guard answer of 2 for libapp.so gives PENDING; null still
     * counts as inside the grace, but then no retry is posted.
     */
    public static volatile Long libAppStartMs;
    /**
     * Start of the 15 s window for native status 2; cleared when status is 1 or any value other
     * than 2, but not when the window runs out.
     */
    public static Long nativeCheckStartMs;
    /**
     * Set after libapp.so compares fully as matching (result 1); from then on a 2 for that library
     * gives UNAVAILABLE instead of PENDING.
     */
    public static boolean libAppTampered;
    public static boolean registered;
    public static volatile boolean active;
    /**
     * elapsedRealtime of the last TRUSTED result, 0 otherwise; requestStatus treats it as a 5 s
     * cache.
     */
    public static volatile long trustedSinceMs;
    public static volatile VerificationStatus currentStatus;

    /**
     * hookModules returns bit flags: 0 skips both scans, bit 2 enables the thread-name scan and
     * bit 1 the bridge class lookup. For example, 3 runs both scans, while 2 runs only the thread
     * scan and then returns false.
     */
    public static boolean hasHookFramework(Context context) {
        // Throws NullPointerException on a null context before any work is done.
        context.getClass();
        int hookModules = NativeCodeGuard.INSTANCE.hookModules();
        if (hookModules == 0) {
            return false;
        }
        if ((hookModules & 2) != 0) {
            // Looks for known hook-framework thread names among this process's threads.
            File[] listFiles = new File("/proc/self/task").listFiles();
            // listFiles gives null when the directory can't be listed; the empty array turns the
            // scan into a no-op.
            if (listFiles == null) {
                listFiles = new File[0];
            }
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                File file = listFiles[i];
                boolean isHookThread = false;
                try {
                    // Each task directory's comm file holds that thread's name; trimming drops the
                    // trailing newline, and a read error counts as no match.
                    isHookThread = Essentials.asSet(new String[]{"gum-js-loop", "gmain", "gdbus"})
                            .contains(CharSequences.trim(FileTexts.readText(new File(file, "comm"))).toString());
                } catch (IOException ignored) {
                }
                if (isHookThread) {
                    return true;
                }
            }
        }
        if ((hookModules & 1) == 0) {
            return false;
        }
        List bridgeClasses = ListFactory.fromArray(new String[]{"de.robv.android.xposed.XposedBridge", "org.lsposed.lspd.impl.LSPosedBridge"});
        if (bridgeClasses.isEmpty()) {
            return false;
        }
        for (String className : (List<String>) bridgeClasses) {
            try {
                // initialize=false loads the class without running its static initializer; finding
                // it through the app's class loader is enough to report a hook.
                Class.forName(className, false, context.getClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return false;
    }

    /**
     * InputStream.skip may return 0 without being at the end, so one byte is read to tell a stall
     * from EOF. Example: count 100, skip returns 0, read returns a byte, count becomes 99 and skip
     * is tried again.
     */
    public static void skipFully(InputStream inputStream, long count) throws IOException {
        while (count > 0) {
            long skip = inputStream.skip(count);
            if (skip > 0) {
                count -= skip;
            } else if (inputStream.read() == -1) {
                throw new EOFException();
            } else {
                count--;
            }
        }
    }

    /**
     * Fills buffer[0, length) exactly, looping over short reads. A read returning -1 before that
     * throws EOFException. Example: length 10, reads of 6 then 4 end at offset 10.
     */
    public static void readFully(InputStream inputStream, byte[] buffer, int length) throws IOException {
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = inputStream.read(buffer, offset, length - offset);
            if (read <= 0) {
                throw new EOFException();
            }
        }
    }

    // Reads the executable PT_LOAD segments from the program header table of an ELF64 AArch64 library.
    public static ArrayList readLoadSegments(ZipFile zipFile, ZipEntry zipEntry) throws IOException {
        // The whole 64-byte ELF64 header must be present.
        if (zipEntry.getSize() < 64) {
            Checks.fail("Failed requirement.");
            return null;
        }
        byte[] header = new byte[64];
        InputStream inputStream = zipFile.getInputStream(zipEntry);
        // On any throwable the stream is closed through CloseableSupport.closeFinally and the
        // throwable is rethrown; on success it is closed right after the block. The same pattern
        // is used for every stream and zip below.
        try {
            inputStream.getClass();
            readFully(inputStream, header, 64);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableSupport.closeFinally(inputStream, e);
            }
        }
        inputStream.close();
        // Bytes 4 to 6 must mark 64-bit class, little-endian data and ELF version 1, matching the
        // LITTLE_ENDIAN order used for every field read here.
        ByteBuffer order = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int int0 = order.getInt(0); // ELF magic check.
        //file is not a valid ELF file!
        if (int0 != 1179403647 || header[4] != 2 || header[5] != 1 || header[6] != 1) {
            Checks.fail("Failed requirement.");
            return null;
        }

        // is valid ELF64 file
        short e_type = order.getShort(16);
        // Read as a signed short and compared directly with 183.
        int e_machine = order.getShort(18);

        // not shared object type file!
        if (e_type != 3) {
            Checks.fail("Failed requirement.");
            return null;
        }

        // not an AArch64 file!
        if (e_machine != 183) {
            Checks.fail("Failed requirement.");
            return null;
        }

        // invalid e_version!
        int e_version = order.getInt(20);
        if (e_version != 1) {
            Checks.fail("Failed requirement.");
            return null;
        }

        // invalid e_ehsize!
        int e_ehsize = order.getShort(52);
        if (e_ehsize != 64) {
            Checks.fail("Failed requirement.");
            return null;
        }

        long e_phoff = order.getLong(32);
        // Masked so that the 16-bit fields are read unsigned.
        int e_phentsize = order.getShort(54) & 65535;
        int e_phnum = order.getShort(56) & 65535;

        // invalid program header entry size!
        if (e_phentsize != 56) {
            Checks.fail("Failed requirement.");
            return null;
        }

        // invalid program header number!
        boolean z = false;
        // Between 1 and 128 program headers are accepted.
        if (1 <= e_phnum && e_phnum < 129) {
            z = true;
        }
        if (!z) {
            Checks.fail("Failed requirement.");
            return null;
        }

        // invalid program header table!
        if (64 > e_phoff || e_phoff >= 1048577) {
            Checks.fail("Failed requirement.");
            return null;
        }
        // The table must end inside the entry; comparing against size minus table length avoids
        // adding to e_phoff. Example: 9 entries × 56 = 504 bytes and an entry of 10000 bytes allow
        // e_phoff up to 9496.
        if (e_phoff > zipEntry.getSize() - (e_phentsize * e_phnum)) {
            Checks.fail("Failed requirement.");
            return null;
        }

        byte[] programHeaders = new byte[e_phentsize * e_phnum];
        // A fresh stream is opened because a zip entry stream can't seek back; skipFully moves it
        // forward to e_phoff.
        InputStream inputStream2 = zipFile.getInputStream(zipEntry);
        try {
            inputStream2.getClass();
            skipFully(inputStream2, e_phoff);
            readFully(inputStream2, programHeaders, programHeaders.length);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableSupport.closeFinally(inputStream2, e);
            }
        }
        inputStream2.close();
        ByteBuffer order2 = ByteBuffer.wrap(programHeaders).order(ByteOrder.LITTLE_ENDIAN);
        ArrayList segments = new ArrayList();
        // after read first 64byte header we will found program headers now
        for (int i = 0; i < e_phnum; i++) {
            int entryOffset = i * e_phentsize;

            int p_type = order2.getInt(entryOffset);
            // p_type: segment type, p_flags: segment flags
            int p_flags = order2.getInt(entryOffset + 4);

            if (p_type == 1 /*PT_LOAD*/ && (p_flags & 1 /*PF_X*/) != 0) {
                // An executable load segment must be readable and executable but not writable:
                // flags & 7 must be 5 (R=4, X=1, with W=2 clear).
                if ((p_flags & 7) != 5) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                long p_offset = order2.getLong(entryOffset + 8);
                long p_vaddr = order2.getLong(entryOffset + 16);
                // p_filesz: segment file size, p_memsz: segment memory size
                long p_filesz = order2.getLong(entryOffset + 32);
                long p_memsz = order2.getLong(entryOffset + 40);
                if (p_offset < 0 || p_vaddr < 0 || p_filesz <= 0 || p_memsz < p_filesz) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // The segment must lie inside the entry; the check is written without p_offset +
                // p_filesz so that it can't overflow. Example: entry 10000 bytes and filesz 4000
                // allow an offset up to 6000.
                if (p_filesz > zipEntry.getSize() || p_offset > zipEntry.getSize() - p_filesz) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // Makes sure vaddr + memsz fits in a long.
                if (p_vaddr > Long.MAX_VALUE - p_memsz) {
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // Only offset, vaddr and file size are kept; memsz was needed only for the checks.
                segments.add(new LoadSegment(p_offset, p_vaddr, p_filesz));
            }
        }
        // At least one executable load segment is required.
        if (!segments.isEmpty()) {
            return segments;
        }
        Checks.fail("Failed requirement.");
        return null;
    }

    // Lets the native guard compare the library's executable segments; 1 means everything matched.
    public static int checkLibrary(Context context, String libraryName) throws IOException {
        String entryName = HashUtil.concat("lib/arm64-v8a/", libraryName);

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Base APK plus split APKs; splitSourceDirs is null when there are no splits.
        Collection sourceDirs = ListFactory.single(applicationInfo.sourceDir);
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs == null) {
            splitSourceDirs = new String[0];
        }
        ArrayList apkPaths = new ArrayList(sourceDirs.size() + splitSourceDirs.length);
        apkPaths.addAll(sourceDirs);
        List splitList = Arrays.asList(splitSourceDirs);
        splitList.getClass();
        apkPaths.addAll(splitList);
        // distinctApkPaths, the paths as given, are the ones opened later; their canonical aliases
        // only go to the guard.
        List distinctApkPaths = ListMerge.distinct(apkPaths);
        ArrayList apkAliases = new ArrayList();
        Iterator it = distinctApkPaths.iterator();
        while (it.hasNext()) {
            String apkPath = (String) it.next();
            // Each APK is listed both as given and with symlinks resolved, so the guard can match
            // either form.
            ListAppender.addAll(ListFactory.fromArray(new String[]{apkPath, new File(apkPath).getCanonicalPath()}), apkAliases);
        }
        Iterable apkCandidates = ListMerge.distinct(apkAliases);

        // The copy of the library under nativeLibraryDir, in both plain and canonical form.
        String nativePath = StringFormatter.concat(applicationInfo.nativeLibraryDir, "/", libraryName);
        List nativePaths = ListFactory.fromArray(new String[]{nativePath, new File(nativePath).getCanonicalPath()});

        ArrayList entryPaths = new ArrayList(CollectionSizes.sizeOrDefault(apkCandidates, 10));
        Iterator it2 = apkCandidates.iterator();
        while (it2.hasNext()) {
            // "apk!/lib/arm64-v8a/name" is the form used for a library mapped straight from the
            // APK.
            entryPaths.add((String) it2.next() + "!/" + entryName);
        }
        // Native paths come first, then APK entry paths, without duplicates; the same array goes
        // to every compareCode call.
        String[] expectedPaths = (String[]) ListMerge.distinct(ListMerge.concat(nativePaths, entryPaths)).toArray(new String[0]);

        NativeCodeGuard guard = NativeCodeGuard.INSTANCE;
        // First call, with address 0 and an empty buffer. Any answer but 1, 2 included, is
        // returned as-is before any APK is opened.
        int compareCode = guard.compareCode(libraryName, expectedPaths, 0L, new byte[0], 0);
        if (compareCode != 1) {
            return compareCode;
        }

        boolean has_segment = false;
        for (String apkPath : (List<String>) distinctApkPaths) {
            ZipFile zipFile = new ZipFile(apkPath);
            boolean duplicateEntry = false;
            int mismatchCode = 1;
            try {
                ZipEntry entry = zipFile.getEntry(entryName);
                if (entry != null) {
                    if (has_segment) {
                        // A second APK carrying the library is rejected.
                        duplicateEntry = true;
                    } else {
                        ArrayList segments = readLoadSegments(zipFile, entry);
                        // One 64 KiB buffer is reused for every chunk; the guard is told the chunk
                        // length, so stale bytes past it are not passed on.
                        byte[] buffer = new byte[65536];
                        int size = segments.size();
                        for (int index = 0; index < size; index++) {
                            LoadSegment segment = (LoadSegment) segments.get(index);
                            // Each segment reopens the entry and skips from its start, since the
                            // stream can't seek.
                            InputStream inputStream = zipFile.getInputStream(entry);
                            int code = 1;
                            try {
                                inputStream.getClass();
                                skipFully(inputStream, segment.offset);
                                long position = 0;
                                while (position < segment.fileSize) {
                                    // Example: file size 150000 gives chunks of 65536, 65536 and
                                    // 18928 bytes at vaddr, vaddr+65536 and vaddr+131072.
                                    int chunk = (int) Math.min(65536L, segment.fileSize - position);
                                    readFully(inputStream, buffer, chunk);
                                    code = guard.compareCode(libraryName, expectedPaths, segment.virtualAddress + position, buffer, chunk);
                                    if (code != 1) {
                                        break;
                                    }
                                    position += chunk;
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableSupport.closeFinally(inputStream, e);
                                }
                            }
                            inputStream.close();
                            if (code != 1) {
                                // A 2 during chunk comparison becomes -1, unlike the 2 from the
                                // first call; 0 and other codes pass through unchanged, and the
                                // remaining segments are not read.
                                mismatchCode = code == 2 ? -1 : code;
                                break;
                            }
                        }
                        // The APK counts as checked only if every chunk of every segment returned
                        // 1.
                        if (mismatchCode == 1) {
                            has_segment = true;
                        }
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableSupport.closeFinally(zipFile, e);
                }
            }
            zipFile.close();
            if (duplicateEntry) {
                return -1;
            }
            if (mismatchCode != 1) {
                return mismatchCode;
            }
        }

        // -1 when no APK contained the entry.
        return has_segment ? 1 : -1;
    }

    public static void scheduleCheck(Context context) {
        checkRequested.set(true);
        // checkRequested is set before this test, so a call that loses the race is still recorded.
        if (!checkQueued.compareAndSet(false, true)) {
            return;
        }
        // Mode 0 of StatusCheckTask runs on the scheduler thread.
        StatusCheckTask statusCheckTask = new StatusCheckTask(context, 0);
        ScheduledExecutorService scheduledExecutorService = scheduler;
        scheduledExecutorService.execute(statusCheckTask);
    }

    public static VerificationStatus checkIntegrity(Context context) {
        VerificationStatus pending = VerificationStatus.PENDING;
        VerificationStatus tampered = VerificationStatus.TAMPERED;
        VerificationStatus trusted = VerificationStatus.TRUSTED;
        VerificationStatus unavailable = VerificationStatus.UNAVAILABLE;

        try {
            // Any answer other than TRUSTED is returned unchanged, so the later steps run only for
            // a trusted package.
            VerificationStatus packageStatus = PlatformHelper.ID_2.checkPackageIntegrity(context, true);
            if (packageStatus != trusted) {
                return packageStatus;
            }

            if (hasHookFramework(context)) {
                return tampered;
            }
            // libcapy_integrity.so is checked before libapp.so; a failure on the first one returns
            // before the second is read.
            Iterator it = ListFactory.fromArray(new String[]{"libcapy_integrity.so", "libapp.so"}).iterator();
            while (it.hasNext()) {
                String libraryName = (String) it.next();
                int result = checkLibrary(context, libraryName);
                // Codes from checkLibrary: 0 gives TAMPERED, 1 moves on, 2 means the guard is not
                // ready, and anything else gives UNAVAILABLE.
                if (result == 0) {
                    return tampered;
                }
                if (result != 1) {
                    if (result != 2) {
                        return unavailable;
                    }
                    // Example: libAppStartMs 10000 and now 20000 give 10000 < 15000, so PENDING
                    // with a retry in 500 ms; at 26000 the result is UNAVAILABLE. With a null
                    // start, PENDING is returned without posting a retry.
                    Long startMs = libAppStartMs;
                    if (CertUtil.areEqual(libraryName, "libapp.so") && !libAppTampered
                            && (startMs == null || SystemClock.elapsedRealtime() - startMs.longValue() < 15000)) {
                        if (startMs != null) {
                            mainHandler.postDelayed(new StatusCheckTask(context, 1), 500);
                        }
                        return pending;
                    }
                    return unavailable;
                }
                // Reached only for result 1.
                if (CertUtil.areEqual(libraryName, "libapp.so")) {
                    libAppTampered = true;
                }
            }

            // Native status 1 means trusted and 2 means still running; any other value gives
            // UNAVAILABLE.
            int status = NativeCodeGuard.INSTANCE.status();
            if (status == 1) {
                nativeCheckStartMs = null;
                return trusted;
            }
            if (status != 2) {
                nativeCheckStartMs = null;
                return unavailable;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Long startMs = nativeCheckStartMs;
            // The first 2 starts the window. Example: first 2 at 1000 and still 2 at 16000 gives
            // 15000 ≥ 15000, so UNAVAILABLE; before that, a mode-2 retry is posted every 500 ms.
            if (startMs == null) {
                startMs = Long.valueOf(elapsedRealtime);
                nativeCheckStartMs = startMs;
            }
            if (elapsedRealtime - startMs.longValue() >= 15000) {
                return unavailable;
            }
            mainHandler.postDelayed(new StatusCheckTask(context, 2), 500);
            return pending;
        } catch (Exception e) {
            // Any exception from the checks, such as an IOException while reading a zip, ends as
            // UNAVAILABLE, and only the class name is logged.
            Log.w("AppIntegrity", "Runtime check unavailable: ".concat(e.getClass().getSimpleName()));
            return unavailable;
        } catch (LinkageError e) {
            // LinkageError covers cases such as a native method that can't be linked.
            Log.w("AppIntegrity", "Native runtime check unavailable: ".concat(e.getClass().getSimpleName()));
            return unavailable;
        }
    }

    /**
     * Runs its body at most once; it needs the application context to be an Application.
     */
    public final synchronized void register(Context context) {
        if (registered) {
            return;
        }
        Application application = null;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        }
        // registered stays false here, so a later call can still register.
        if (application == null) {
            return;
        }

        registered = true;
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(0, application));
        // Mode-3 task, first run 45 s from now, then 45 s after each run ends.
        scheduler.scheduleWithFixedDelay(new StatusCheckTask(application, 3), 45L, 45L, TimeUnit.SECONDS);
    }

    /**
     * Records a result, releases the callbacks it satisfies and posts them to the main thread.
     */
    public final synchronized void applyStatus(VerificationStatus verificationStatus, long timestamp) {
        VerificationStatus pending = VerificationStatus.PENDING;
        // A tampered result is never replaced.
        if (currentStatus == VerificationStatus.TAMPERED) {
            verificationStatus = currentStatus;
            verificationStatus.getClass();
        }

        // Logs only when the status changes.
        if (currentStatus != verificationStatus) {
            Log.i("AppIntegrity", "Runtime check: ".concat(verificationStatus.label));
        }

        currentStatus = verificationStatus;
        // requestStatus compares this value with SystemClock.elapsedRealtime, so a timestamp given
        // with TRUSTED must come from that clock.
        trustedSinceMs = verificationStatus == VerificationStatus.TRUSTED ? timestamp : 0L;
        ArrayList callbacks = pendingCallbacks;
        ArrayList ready;
        synchronized (callbacks) {
            ready = new ArrayList();
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                Pair2 entry = (Pair2) it.next();
                boolean booleanValue = (Boolean) entry.first;
                // An entry is released when the status isn't PENDING, except that an entry with
                // waitIfUnavailable true is held on UNAVAILABLE. Example: TAMPERED releases every
                // entry; UNAVAILABLE releases only entries with flag false.
                if (verificationStatus != pending && (!booleanValue || verificationStatus != VerificationStatus.UNAVAILABLE)) {
                    ready.add(entry);
                }
            }
            // Removing inside the same lock as the selection keeps an entry from being released
            // twice or lost to a concurrent requestStatus.
            pendingCallbacks.removeAll((Collection) ListMerge.toSet(ready));
        }
        Handler handler = mainHandler;
        // The ready list goes to a SwitchTask with mode 3 on the main thread, even when it is
        // empty.
        handler.post(new SwitchTask(verificationStatus, ready, 3));
        if (verificationStatus != VerificationStatus.TRUSTED && verificationStatus != pending) {
            // Posted for every status other than TRUSTED and PENDING.
            handler.post(new ResetCallbackTask(2));
        }
    }

    public final void requestStatus(Context context, boolean waitIfUnavailable, ActionFunction2 callback) {
        // Fast check first; only its TAMPERED or MISMATCH answers skip the full check.
        VerificationStatus status = PlatformHelper.ID_2.verifyIntegrity(context, false);
        if (status != VerificationStatus.TAMPERED && status != VerificationStatus.MISMATCH) {
            // Example: trustedSinceMs 100000 and now 103000 give 3000 < 5000, so the callback runs
            // at once on the caller's thread.
            if (status == VerificationStatus.TRUSTED && trustedSinceMs != 0 && SystemClock.elapsedRealtime() - trustedSinceMs < 5000) {
                callback.invoke(status);
                return;
            }
            ArrayList callbacks = pendingCallbacks;
            synchronized (callbacks) {
                callbacks.add(new Pair2(Boolean.valueOf(waitIfUnavailable), callback));
            }
            // The queued task gets the application context rather than the caller's.
            context = context.getApplicationContext();
            context.getClass();
            scheduleCheck(context);
        } else {
            // Timestamp 0 because the status isn't TRUSTED; the callback then runs at once on the
            // calling thread.
            applyStatus(status, 0L);
            callback.invoke(status);
        }
    }
}
