// Stand-in for the analytics SDK's consent settings (not rebuilt): analytics does not run here, so no consent is ever granted.
package unnamed;

import java.util.EnumSet;

public final class ConsentSettings {
    public final EnumSet<ConsentKey> granted = EnumSet.noneOf(ConsentKey.class);

    public boolean isGranted(ConsentKey key) {
        return granted.contains(key);
    }

    public static ConsentSettings parse(int source, String consent) {
        return new ConsentSettings();
    }
}
