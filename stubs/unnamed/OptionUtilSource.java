// Replaces Kotlin's MapBuilder (the receiver of buildMap {}) under another name: entries are put in order, then build() hands the map out.
package unnamed;

import java.util.LinkedHashMap;

public final class OptionUtilSource extends LinkedHashMap<String, String> {
    public OptionUtilSource build() {
        return this;
    }
}
