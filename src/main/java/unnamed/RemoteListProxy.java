/*
 * A binder proxy. y writes the list into the parcel from e() and sends it with H.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class RemoteListProxy extends x07 implements pg7 {

    @Override
    public final void y(List list) throws RemoteException {
        Parcel parcel = this.e();
        // Each element is written as a Parcelable with a presence marker, and a null list is
        // written as -1.
        parcel.writeTypedList(list);
        this.H(parcel);
    }

    public RemoteListProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
