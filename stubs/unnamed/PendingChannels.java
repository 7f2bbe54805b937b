// Replaces a library holder of channels waiting to be closed, inlined under another name.
package unnamed;

import java.util.ArrayList;

public final class PendingChannels {
    public final ArrayList<ClosableChannel> pending = new ArrayList<>();
}
