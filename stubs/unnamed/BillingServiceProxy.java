// Replaces Play Billing's service proxy (billing is not rebuilt), inlined under another name: the calls the client makes on the store's service.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class BillingServiceProxy extends BaseBinderProxy implements BillingBinder {
    public BillingServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public abstract void getBillingConfig(String packageName, Bundle extras, BillingConfigReceiver receiver) throws RemoteException;

    public abstract void isAlternativeBillingOnlyAvailable(String packageName, Bundle extras, AlternativeBillingReceiver receiver) throws RemoteException;
}
