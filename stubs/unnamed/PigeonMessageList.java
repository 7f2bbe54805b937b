// Stand-in for the firebase_core plugin's Pigeon initialize response: an initialized app's name, options and plugin constants, which its reply class (SwitchGuard, variant 17) answers with.
package unnamed;

import java.util.Map;

public final class PigeonMessageList {
    public final String name;
    public final FirebaseOptionsData options;
    public final Map<String, Object> pluginConstants;

    public PigeonMessageList(String name, FirebaseOptionsData options, Map<String, Object> pluginConstants) {
        this.name = name;
        this.options = options;
        this.pluginConstants = pluginConstants;
    }
}
