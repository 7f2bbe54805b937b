// Replaces Firebase's analytics-connector event listener, inlined under another name: hands on the events whose names the wrapper's set holds (kind 0).
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Set;

public final class MeasurementListenerAdapter implements AppMeasurementSdk.OnEventListener {
    public final int kind;
    public final MultiRoleWrapper wrapper;

    public MeasurementListenerAdapter(int kind, MultiRoleWrapper wrapper) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        Set<?> names = (Set<?>) wrapper.primary;
        if (names != null && names.contains(name)) {
            ((MeasurementEventSink) wrapper.secondary).onEvent(name, params);
        }
    }
}
