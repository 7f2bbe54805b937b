package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentUtil {

    // rememberScrollState(0): the scroll position kept in the composition.
    public static ContentBounds currentBounds(Composer composer) {
        Object bounds = composer.rememberedValue();
        if (bounds == ComposerConstants.EMPTY) {
            bounds = new ContentBounds(0);
            composer.updateRememberedValue(bounds);
        }
        return (ContentBounds) bounds;
    }

    // verticalScroll: the content scrolls by bounds; the scrolling itself is the UI engine's.
    public static Modifier2 layoutContent(Modifier2 modifier, ContentBounds bounds, boolean enabled, boolean reverse) {
        return modifier.then(new ModifierSpec("verticalScroll", bounds, enabled, reverse));
    }

    // A string map as a Bundle, one string extra per entry, for the launch intent.
    public static Bundle mapToBundle(Map<?, ?> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            bundle.putString(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return bundle;
    }

    // The reverse of mapToBundle; a missing bundle reads as no entries.
    public static Map<String, String> stringMapFromBundle(Bundle bundle) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    // Only string keys with string values are kept, as the map readers count a wrong type as absent.
    public static Map<String, String> stringMapFromMap(Map<?, ?> source) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (source != null) {
            for (Map.Entry<?, ?> entry : source.entrySet()) {
                if (entry.getKey() instanceof String && entry.getValue() instanceof String) {
                    map.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        return map;
    }
}
