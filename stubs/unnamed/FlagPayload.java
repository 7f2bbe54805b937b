// Stand-in for Play services' Phenotype Flag parcelable (not rebuilt), inlined under another name: its safe-parcel object is skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagPayload implements Parcelable {
    public static final Parcelable.Creator<FlagPayload> CREATOR = new Parcelable.Creator<FlagPayload>() {
        @Override
        public FlagPayload createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new FlagPayload();
        }

        @Override
        public FlagPayload[] newArray(int size) {
            return new FlagPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty safe-parcel object with no fields, unlike Phenotype's Flag parcelable,
        // which writes the flag's values.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
