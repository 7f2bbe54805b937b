/*
 * Holds one shared Android Account constant, built once when the class loads.
 */
package unnamed;

import android.accounts.Account;

public abstract class SharedAccount
{
    public static final Account sharedAccount;

    static {
        sharedAccount = new Account("shared", "mobstore");
    }
}
