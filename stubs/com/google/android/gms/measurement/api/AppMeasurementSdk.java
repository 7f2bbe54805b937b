// Stand-in for Play services' AppMeasurementSdk (play-services-measurement, not served): analytics are not rebuilt, so it keeps the listeners and logs nothing.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppMeasurementSdk {
    public final List<OnEventListener> listeners = new ArrayList<>();

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }
}
