/*
 * Checks the installed package's signing certificates through a native library and caches the
 * outcome. checkPackage loads the library once, hashes each signer certificate with SHA-256,
 * encodes each digest, and passes the package name and encoded list to nativeMatches, mapping its
 * int result to a VerificationStatus kept in lastResult. enforceTrusted calls checkPackage and, on
 * any other status than TRUSTED, opens AppIntegrityActivity and finishes the caller.
 */
package com.renvorio.capyplayer.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;

import unnamed.DigestEncoder;
import unnamed.TimestampReplacer;
import unnamed.VerificationStatus;

public final class AppIntegrity {
    public static final AppIntegrity INSTANCE = new AppIntegrity();

    public static boolean libraryLoaded;
    /**
     * Shared cache for checkPackage; null until the first check finishes, then returned unless
     * forceRefresh is set.
     */
    public static VerificationStatus lastResult;

    /**
     * Synchronized so concurrent callers share one library load and one cache write.
     */
    public final synchronized VerificationStatus checkPackage(Context context, boolean forceRefresh) {
        VerificationStatus status;
        if (!forceRefresh && lastResult != null) {
            return lastResult;
        }

        try {
            if (!libraryLoaded) {
                System.loadLibrary("capy_integrity");
                libraryLoaded = true;
            }
            // Flag is chosen by API level to match which signature field is read below.
            int flags = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } else {
                signatures = packageInfo.signatures;
            }
            // No signers, or a null signingInfo, gives UNAVAILABLE without calling native code.
            if (signatures != null && signatures.length != 0) {
                ArrayList<String> sha256List = new ArrayList<>(signatures.length);
                int length = signatures.length;
                for (int i = 0; i < length; ++i) {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[i].toByteArray());
                    sha256List.add(DigestEncoder.encode(digest, "", new TimestampReplacer(18), 30));
                }
                String packageName = context.getPackageName();
                String[] nativeSha256s = sha256List.toArray(new String[0]);
                // A result of 1 maps to TRUSTED, 0 to MISMATCH, and any other value, e.g. -1, to
                // UNAVAILABLE.
                int nativeResult = nativeMatches(packageName, nativeSha256s);
                if (nativeResult != 0) {
                    if (nativeResult != 1) {
                        status = VerificationStatus.UNAVAILABLE;
                    } else {
                        status = VerificationStatus.TRUSTED;
                    }
                } else {
                    status = VerificationStatus.MISMATCH;
                }
            } else {
                status = VerificationStatus.UNAVAILABLE;
            }
        } catch (Exception e) {
            Log.w("AppIntegrity", "Signature check unavailable: " + e.getClass().getSimpleName());
            status = VerificationStatus.UNAVAILABLE;
        } catch (LinkageError e2) {
            Log.w("AppIntegrity", "Native check unavailable: " + e2.getClass().getSimpleName());
            status = VerificationStatus.UNAVAILABLE;
        }
        // Logs only when the status differs from the cached one.
        if (status != lastResult) {
            Log.i("AppIntegrity", "Package check: " + status.label);
        }
        lastResult = status;
        return status;
    }

    public final boolean enforceTrusted(Activity activity, boolean forceRefresh) {
        if (checkPackage(activity, forceRefresh) == VerificationStatus.TRUSTED) {
            return true;
        }
        // Skipped when the activity is already finishing, so the screen is not launched twice;
        // false is still returned.
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, AppIntegrityActivity.class);
            intent.addFlags(603979776);
            activity.startActivity(intent);
            activity.finish();
        }
        return false;
    }

    private final native int nativeMatches(String packageName, String[] signerSha256s);
}
