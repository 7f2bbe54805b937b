/*
 * Interface for setting a URI, extras and a selected index, then building a MediaDescriptor.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface MediaItemBuilder {
    MediaDescriptor build();

    void setUri(Uri uri);

    void setExtras(Bundle extras);

    void setSelectedIndex(int index);
}
