/*
 * Binder callback that receives either a list through onResults, which may throw RemoteException,
 * or a single object through onResult.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ResultCallback extends IInterface {
    void onResults(List list) throws RemoteException;

    void onResult(Object result);

}
