// Replaces androidx.core's ContentCaptureSessionCompat (the core 1.7 in the build lacks it): a content-capture session and the view it reports for.
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class CaptureSessionCompat {
    public final ContentCaptureSession session;
    public final View view;

    public CaptureSessionCompat(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}
