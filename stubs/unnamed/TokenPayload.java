// Stand-in for Play services' Phenotype ExperimentTokens parcelable (not rebuilt), inlined under another name: its safe-parcel object is skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenPayload implements Parcelable {
    public static final Parcelable.Creator<TokenPayload> CREATOR = new Parcelable.Creator<TokenPayload>() {
        @Override
        public TokenPayload createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new TokenPayload();
        }

        @Override
        public TokenPayload[] newArray(int size) {
            return new TokenPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object with no fields, unlike Play services' ExperimentTokens, which
        // writes its tokens.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
