/*
 * Declares two lookups that turn an Android Context and a type name into an int id.
 */
package unnamed;

import android.content.Context;

public interface ResourceIdResolver {
    int resolveResourceId(Context context, String defType, boolean fallbackToSystem);

    int resolveResourceIdOrZero(Context context, String defType);
}
