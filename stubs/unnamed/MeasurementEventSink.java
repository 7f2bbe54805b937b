// Replaces Firebase's AnalyticsConnector listener, inlined under another name: told of each measured event it asked for.
package unnamed;

import android.os.Bundle;

public interface MeasurementEventSink {
    void onEvent(String name, Bundle params);
}
