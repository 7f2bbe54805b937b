// Replaces the Flutter engine's SettingsChannel.ConfigurationQueue, inlined under another name: the configurations sent and not yet acknowledged.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConfigQueueOwner {
    public final ConcurrentLinkedQueue<ConfigEntry> queue = new ConcurrentLinkedQueue<>();
}
