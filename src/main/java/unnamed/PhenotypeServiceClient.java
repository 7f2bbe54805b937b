/*
 * Play services client for the Phenotype service. It names the service descriptor and the start
 * action, reports its features and minimum APK version, and wraps a connected binder in a service
 * interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeServiceClient extends ServiceClientBase {
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives null, not a proxy.
        if (binder == null) return null;
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // A local interface that is already a PhenotypeServiceProxy is reused as is. A remote
        // binder, or a local object of another type, gets a new proxy around the binder.
        return queryLocalInterface instanceof PhenotypeServiceProxy ? (PhenotypeServiceProxy) queryLocalInterface : new PhenotypeServiceProxy(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 3);
    }

    @Override
    public final Feature[] getFeatures() {
        return CacheIndexLookup.FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeServiceClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
