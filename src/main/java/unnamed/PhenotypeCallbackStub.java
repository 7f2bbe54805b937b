/*
 * Binder stub whose behaviour is fixed by the constructor used: it sets both the descriptor given
 * to BaseBinderStub and the kind that handleTransaction switches on. Kinds 0 and 1 unpack a Status
 * and an optional payload from the incoming Parcel and pass both to the TaskCompleter through
 * StatusResults.deliver. Kind 2 wraps the raw bytes and hands them to the registration's serial
 * executor. Every branch returns true for a code it handles and false for one it does not, without
 * reading the parcel in that case.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PhenotypeCallbackStub extends BaseBinderStub {
    /**
     * Holds a TaskCompleter for kinds 0 and 1 and a ListenerRegistration for kind 2;
     * handleTransaction casts it by kind, so the two fields must stay consistent.
     */
    public final Object target;
    /**
     * Set only by the constructors, to 0, 1 or 2; any value other than 0 or 1 takes the default
     * branch.
     */
    public final int kind;

    // IGetStorageInfoCallbacks
    public PhenotypeCallbackStub(PhenotypeClient client, TaskCompleter completer) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.target = completer;
        this.kind = 0;
    }

    // IFlagUpdateListener
    public PhenotypeCallbackStub(PhenotypeClient client, ListenerRegistration executor) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.target = executor;
        this.kind = 2;
    }

    // IPhenotypeCallbacks
    public PhenotypeCallbackStub(TaskCompleter completer) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.target = completer;
        this.kind = 1;
    }

    @Override
    public final boolean handleTransaction(int n, Parcel parcel, Parcel parcel2) {
        switch (this.kind) {
            case 0: {
                // Kind 0 handles only transaction code 2.
                if (n != 2) return false;
                // Reads must follow the sender's layout: first the Status, then the byte array.
                Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                byte[] bl = parcel.createByteArray();
                ParcelCodec.checkFullyRead(parcel);
                TaskCompleter completer = (TaskCompleter) this.target;
                // The bytes are parsed only when the status code is zero or below; otherwise
                // null is delivered with the status.
                if (status.getStatusCode() <= 0) {
                    StorageInfo storageInfo;
                    try {
                        // static reads kept for class initialization
                        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                        int n2 = ProtoRuntime.loadedFlag;
                        // Any other storage info is parsed from the received bytes with an empty
                        // extension registry.
                        storageInfo = StorageInfo.parseFrom(bl, ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException ex) {
                        // A parse error fails the task and still returns true, because the code
                        // was handled.
                        completer.setException(ex);
                        return true;
                    }
                    StatusResults.deliver(status, storageInfo, completer);
                } else {
                    StatusResults.deliver(status, null, completer);
                }
                return true;
            }
            case 1: {
                TaskCompleter callback = (TaskCompleter) this.target;
                // Each code has its own parcel layout. Codes 1, 2, 3, 5, 8, 12, 14 and 15 carry
                // only a Status and deliver null, while the rest read a second value after the
                // Status.
                switch (n) {
                    case 15: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 12: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 11: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        // The long is read so the parcel moves past it before checkFullyRead, but
                        // its value is dropped; code 16 delivers the same layout's long.
                        parcel.readLong();
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 16: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        long readLong = parcel.readLong();
                        ParcelCodec.checkFullyRead(parcel);
                        // The long is autoboxed and becomes the delivered result.
                        StatusResults.deliver(status, readLong, callback);
                        return true;
                    }
                    case 14: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 5: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 1: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 8: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 2: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 3: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, null, callback);
                        return true;
                    }
                    case 4: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        // Codes 4 and 10 share this layout and both deliver a
                        // ConfigurationPayload.
                        ConfigurationPayload configuration = (ConfigurationPayload) ParcelCodec.readParcelable(parcel, ConfigurationPayload.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, configuration, callback);
                        return true;
                    }
                    case 6: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        // FlagPayload is read second, after the Status.
                        FlagPayload flag = (FlagPayload) ParcelCodec.readParcelable(parcel, FlagPayload.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, flag, callback);
                        return true;
                    }
                    case 7: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        // TokenPayload is read second, after the Status.
                        TokenPayload token = (TokenPayload) ParcelCodec.readParcelable(parcel, TokenPayload.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, token, callback);
                        return true;
                    }
                    case 9: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        // FlagListPayload is read second, after the Status.
                        FlagListPayload flagList = (FlagListPayload) ParcelCodec.readParcelable(parcel, FlagListPayload.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, flagList, callback);
                        return true;
                    }
                    case 10: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        ConfigurationPayload configuration = (ConfigurationPayload) ParcelCodec.readParcelable(parcel, ConfigurationPayload.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, configuration, callback);
                        return true;
                    }
                    case 13: {
                        Status status = (Status) ParcelCodec.readParcelable(parcel, Status.CREATOR);
                        // SnapshotPayload is read second, after the Status.
                        SnapshotPayload snapshot = (SnapshotPayload) ParcelCodec.readParcelable(parcel, SnapshotPayload.CREATOR);
                        ParcelCodec.checkFullyRead(parcel);
                        StatusResults.deliver(status, snapshot, callback);
                        return true;
                    }
                    default:
                        // Unknown codes are refused before anything is read.
                        return false;
                }
            }
            default: {
                // Kind 2 also accepts only code 2, whose payload is a single byte array.
                if (n != 2) return false;
                byte[] bl = parcel.createByteArray();
                ParcelCodec.checkFullyRead(parcel);
                // The bytes and this stub are wrapped in a DeferredAction and passed through a
                // DispatchRunnable to the registration.
                DeferredAction listener = new DeferredAction(0, 0L, this, bl);
                ListenerRegistration executor = (ListenerRegistration) this.target;
                DispatchRunnable stoppableFuture = new DispatchRunnable(executor, listener, null, 10);
                // The registration's executor must be a SerialExecutor, or the cast throws
                // ClassCastException.
                SerialExecutor serialExecutor = (SerialExecutor) executor.executor;
                serialExecutor.execute(stoppableFuture);
                return true;
            }
        }
    }
}
