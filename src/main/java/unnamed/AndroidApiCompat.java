/*
 * Thin static wrappers that each forward to one Android platform call, keeping those calls in one
 * class; the collection helpers build accessibility info for a single-column list or a single-row
 * strip and for the items placed in them.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.hardware.biometrics.BiometricPrompt;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public abstract class AndroidApiCompat {

    public static int getSdk31ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfo(int itemCount) {
        // Builds a list shape of itemCount rows in one column, not hierarchical.
        return new AccessibilityNodeInfo.CollectionInfo(itemCount, 1, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfo(int row, boolean isHeading) {
        // Places an item at the given row in column 0, spanning one row and one column.
        return new AccessibilityNodeInfo.CollectionItemInfo(row, 1, 0, 1, isHeading);
    }

    public static List getHistoricalExitReasons(ActivityManager am) {
        // A null package, pid 0 and maximum 0 ask for the calling package's exit records for any
        // process with no count limit.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void getMaxIpcSizeBytes() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static void setAllowedAuthenticators(BiometricPrompt.Builder builder, int authenticators) {
        builder.setAllowedAuthenticators(authenticators);
    }

    public static void setUserAuthParams(KeyGenParameterSpec.Builder builder, int authValiditySeconds) {
        // The key stays usable for authValiditySeconds after the user authenticates with a strong
        // biometric or the device credential.
        builder.setUserAuthenticationParameters(authValiditySeconds,
                KeyProperties.AUTH_BIOMETRIC_STRONG | KeyProperties.AUTH_DEVICE_CREDENTIAL);
    }

    public static void clearInsetsAnimationCallback(View root) {
        // Passing null removes any insets animation callback set on this view.
        root.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder self, int i, Insets insets) {
        self.setInsets(i, insets);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static AccessibilityNodeInfo.CollectionInfo createRowCollectionInfo(int columnCount) {
        // Mirror of createCollectionInfo: one row with columnCount columns, for a horizontal
        // strip.
        return new AccessibilityNodeInfo.CollectionInfo(1, columnCount, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfoAt(int column, boolean isHeading) {
        // Places an item at the given column of row 0, spanning one row and one column.
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, column, 1, isHeading);
    }
}
