// Stand-in for the Flutter engine's activity plugin binding: the plugins that asked for new intents and leave hints.
package unnamed;

import java.util.HashSet;

public final class ActivityBindings {
    public final HashSet<NewIntentListener> connectedPlugins = new HashSet<>();
    public final HashSet<Object> pendingPlugins = new HashSet<>();
}
