// Stand-in for the Flutter engine's LocalizationChannel.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LoadControlBuilder {
    public final BinaryMessenger messenger;
    // The values bound by name when it serves as a Value scope (Value.invoke's data).
    public final Map<String, Value> values = new HashMap<>();

    public LoadControlBuilder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void bind(String name, Value value) {
        values.put(name, value);
    }
}
