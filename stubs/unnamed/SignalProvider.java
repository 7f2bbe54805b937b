// Replaces androidx.biometric's CancellationSignalProvider, inlined under another name: the cancellation signal of one authentication.
package unnamed;

import android.os.CancellationSignal;

public final class SignalProvider {
    public CancellationSignal signal;

    public CancellationSignal getSignal() {
        if (this.signal == null) {
            this.signal = new CancellationSignal();
        }
        return this.signal;
    }
}
