package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class ContentUtil {

    // A string map as a Bundle, one string extra per entry, for the launch intent.
    public static Bundle mapToBundle(Map<?, ?> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            bundle.putString(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return bundle;
    }
}
