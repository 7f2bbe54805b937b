// Stand-in for the Flutter engine's ProcessTextChannel.
package unnamed;

import android.content.pm.PackageManager;

public final class ReplyChannel {
    public final BinaryMessenger messenger;
    public final PackageManager packageManager;

    /**
     * Only stores its arguments, unlike Flutter's version, which also opens a method channel on
     * the messenger.
     */
    public ReplyChannel(BinaryMessenger messenger, PackageManager packageManager) {
        this.messenger = messenger;
        this.packageManager = packageManager;
    }
}
