// Replaces androidx.fragment's SuperNotCalledException (renamed): a fragment skipped a call through to super.
package unnamed;

import android.util.AndroidRuntimeException;

public final class FragmentException extends AndroidRuntimeException {
    public FragmentException(String message) {
        super(message);
    }
}
