// Replaces Play Billing's service interface (billing is not rebuilt), inlined under another name: the bound store service.
package unnamed;

import android.os.IInterface;

public interface BillingBinder extends IInterface {
}
