/*
 * Binder base class whose onTransact behaviour is fixed by the kind given at construction. Kind 0
 * handles sign-in callback codes by casting itself to SignInCallbackHandler. Kind 1 hands calls to
 * the subclass's handleTransaction. Kind 2 handles a review-flow result by casting itself to
 * ReviewFlowCallback. Any other kind goes to handleOtherTransaction. Every branch first lets
 * Binder handle codes above LAST_CALL_TRANSACTION and otherwise checks the interface token. The
 * concrete subclass must match its kind or the cast fails.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// Binder stub that dispatches incoming transactions according to its kind.
abstract public class RemoteStub extends Binder implements IInterface {

    public final int kind;

    /**
     * attachInterface makes queryLocalInterface return this object in the same process and makes
     * getInterfaceDescriptor return the given descriptor.
     */
    public RemoteStub(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    /**
     * This constructor attaches no descriptor, unlike the two-argument one.
     */
    public RemoteStub(int kind) {
        this.kind = kind;
    }

    /**
     * Returning false tells Binder the code was not handled. Subclasses override this for kinds
     * other than 0, 1 and 2.
     */
    public boolean handleOtherTransaction(int code, Parcel src, Parcel dst) { return false; }

    public abstract boolean handleTransaction(int code, Parcel src, Parcel dst);

    /**
     * Throws BadParcelableException when unread bytes remain after the arguments are read, and the
     * message includes the leftover size.
     */
    public static void enforceFullyConsumed(Parcel p) {
        int marker = ParcelChecks.marker;
        int dataAvail = p.dataAvail();
        if (dataAvail > 0)
            throw new BadParcelableException(BuilderHelper.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel src, Parcel dst, int flags) throws RemoteException {
        switch(this.kind) {
            case 0: {
                // 16777215 is 0x00FFFFFF, IBinder.LAST_CALL_TRANSACTION. Higher codes are system
                // transactions that Binder may answer itself. Lower codes are interface calls, and
                // enforceInterface rejects a parcel whose interface token differs from this
                // descriptor.
                if (code > 16777215) {
                    if (super.onTransact(code, src, dst, flags)) {
                        return true;
                    }
                } else
                    src.enforceInterface(getInterfaceDescriptor());
                SignInCallbackHandler callbackHandler = (SignInCallbackHandler) this;
                switch (code) {
                    // Codes 3, 4, 6, 7 and 9 only read their typed arguments and confirm the
                    // parcel is fully consumed before the shared reply.
                    case 3: {
                        ConnectionData connectionData = (ConnectionData) ParcelCodec.readTyped(src, ConnectionData.CREATOR);
                        AuthData authData = (AuthData) ParcelCodec.readTyped(src, AuthData.CREATOR);
                        ParcelCodec.checkFullyConsumed(src);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelCodec.readTyped(src, Status.CREATOR);
                        ParcelCodec.checkFullyConsumed(src);
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelCodec.readTyped(src, Status.CREATOR);
                        ParcelCodec.checkFullyConsumed(src);
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelCodec.readTyped(src, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelCodec.readTyped(src, GoogleSignInAccount.CREATOR);
                        ParcelCodec.checkFullyConsumed(src);
                        break;
                    }
                    case 8: {
                        SignInData signInData = (SignInData) ParcelCodec.readTyped(src, SignInData.CREATOR);
                        ParcelCodec.checkFullyConsumed(src);
                        // Code 8 posts the work to the callback handler's Handler, so it runs on
                        // that handler's thread rather than the binder thread.
                        DispatchRunnable runnable = new DispatchRunnable(10, callbackHandler, signInData, false);
                        callbackHandler.handler.post(runnable);
                        break;
                    }
                    case 9: {
                        ConsentData consentData = (ConsentData) ParcelCodec.readTyped(src, ConsentData.CREATOR);
                        ParcelCodec.checkFullyConsumed(src);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Marks the reply as successful for the caller. Unknown codes have already
                // returned false without writing to the reply.
                dst.writeNoException();
                return true;
            }
            case 1: {
                boolean handled = false;
                if (code > 16777215) {
                    handled = super.onTransact(code, src, dst, flags);
                } else {
                    src.enforceInterface(getInterfaceDescriptor());
                }
                // If Binder did not handle a high system code, handleTransaction still receives
                // that code.
                return handled ? true : handleTransaction(code, src, dst);
            }
            case 2: {
                if (code > 16777215) {
                    if (super.onTransact(code, src, dst, flags))
                        return true;
                } else
                    src.enforceInterface(getInterfaceDescriptor());

                ReviewFlowCallback reviewCallback = (ReviewFlowCallback) this;
                switch (code) {
                    case 2: {
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        int marker = ReviewParcels.marker;
                        // An int of 0 means the caller sent no Bundle. Otherwise the Bundle is
                        // read from the parcel, and the leftover-size check follows.
                        Bundle bundle = src.readInt() == 0 ? null : creator.createFromParcel(src);
                        int dataAvail = src.dataAvail();
                        if (dataAvail > 0) {
                            throw new BadParcelableException(BuilderHelper.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
                        }
                        // When a connection exists, the task is removed from its pending set under
                        // the manager's lock. A ConnectionRunnable is then posted to the manager's
                        // handler.
                        ServiceConnectionManager manager = reviewCallback.reviewService.connection;
                        if (manager != null) {
                            TaskSource taskSource = reviewCallback.taskSource;
                            synchronized (manager.lock) {
                                manager.pendingTasks.remove(taskSource);
                            }
                            ConnectionRunnable runnable = new ConnectionRunnable(0, manager);
                            manager.getHandler().post(runnable);
                        }
                        reviewCallback.logger.log("onGetLaunchReviewFlowInfo");
                        // Bundle.getBoolean returns false when the key is missing. Both values are
                        // packed into ReviewData, which completes the waiting task.
                        PendingIntent intent = (PendingIntent) bundle.get("confirmation_intent");
                        boolean isNoOp = bundle.getBoolean("is_review_no_op");
                        ReviewData reviewData = new ReviewData(intent, isNoOp);
                        reviewCallback.taskSource.complete(reviewData);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // Unlike kind 0, this branch writes nothing into the reply parcel.
                return true;
            }
            default: {
                if (code > 16777215) {
                    if (super.onTransact(code, src, dst, flags)) {
                        return true;
                    }
                } else
                    src.enforceInterface(getInterfaceDescriptor());
                // Codes up to LAST_CALL_TRANSACTION are checked against the interface token before
                // the subclass sees them.
                return handleOtherTransaction(code, src, dst);
            }
        }
    }

}
