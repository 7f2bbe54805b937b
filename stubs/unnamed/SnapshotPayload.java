// Stand-in for Play services' Phenotype DogfoodsToken parcelable (not rebuilt), inlined under another name: its safe-parcel object is skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SnapshotPayload implements Parcelable {
    public static final Parcelable.Creator<SnapshotPayload> CREATOR = new Parcelable.Creator<SnapshotPayload>() {
        @Override
        public SnapshotPayload createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new SnapshotPayload();
        }

        @Override
        public SnapshotPayload[] newArray(int size) {
            return new SnapshotPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only an empty safe-parcel object is written here, while Play services' DogfoodsToken
        // writes its fields inside that header.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
