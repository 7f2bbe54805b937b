/*
 * Binds to the remote client telemetry service over an Android Binder connection. The superclass
 * receives a fixed service id of 270 and the two connection listeners. The overrides supply the
 * descriptor string, start action, minimum service version, feature list and request extras, and
 * createServiceInterface turns the bound IBinder into a TelemetryServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryServiceClient extends RemoteServiceClient {
    public final TelemetryOptions options;

    public ClientTelemetryServiceClient(Context context, Looper looper, ClientConfig config, TelemetryOptions options, ConnectionListener connectionListener, ConnectionListener failedListener) {
        super(context, looper, 270, config, connectionListener, failedListener);
        this.options = options;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // Uses the same descriptor string that getServiceDescriptor returns; the two must stay
        // identical for the local lookup to match.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local interface that is already a TelemetryServiceProxy is reused. Otherwise a new
        // proxy wraps the remote binder.
        if (!(queryLocalInterface instanceof TelemetryServiceProxy)) {
            return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
        }
        return (TelemetryServiceProxy) queryLocalInterface;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return Colors.telemetryFeatures;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions telemetryOptions = this.options;
        Bundle bundle = new Bundle();
        String api = telemetryOptions.api;
        // When no api is set, the key is left out entirely and the extras bundle is sent empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean useDynamicLookup() {
        return true;
    }
}
