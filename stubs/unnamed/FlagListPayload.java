// Stand-in for Play services' Phenotype FlagOverrides parcelable (not rebuilt), inlined under another name: its safe-parcel object is skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagListPayload implements Parcelable {
    public static final Parcelable.Creator<FlagListPayload> CREATOR = new Parcelable.Creator<FlagListPayload>() {
        @Override
        public FlagListPayload createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new FlagListPayload();
        }

        @Override
        public FlagListPayload[] newArray(int size) {
            return new FlagListPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty safe-parcel object with no fields, so a reader of the real parcelable
        // finds none of its values.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
