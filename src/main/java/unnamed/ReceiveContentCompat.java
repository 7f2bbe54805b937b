/*
 * Forwards content to a View's platform receive-content API, translating between the payload
 * wrapper and ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat {
    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static is0 performReceiveContent(View view, is0 payload) {
        ContentInfo platInfo = (ContentInfo) Objects.requireNonNull(payload.a.u());
        ContentInfo result = view.performReceiveContent(platInfo);
        // Null means the view consumed everything; getting back the identical ContentInfo returns
        // the original payload rather than a new wrapper.
        if (result == null) {
            return null;
        }
        return result == platInfo ? payload : new is0(new g57(result));
    }
}
