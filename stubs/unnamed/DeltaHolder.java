// Replaces a Compose scroll animation job, inlined under another name: cancelled when a scroll is not consumed.
package unnamed;

import java.util.concurrent.CancellationException;

public interface DeltaHolder {
    void cancel(CancellationException cause);
}
