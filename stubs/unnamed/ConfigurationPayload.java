// Stand-in for Play services' Phenotype Configurations parcelable (not rebuilt), inlined under another name: its safe-parcel object is skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes only an empty object header, unlike Play services' Configurations parcelable, which
 * writes its fields.
 */
public final class ConfigurationPayload implements Parcelable {
    public static final Parcelable.Creator<ConfigurationPayload> CREATOR = new Parcelable.Creator<ConfigurationPayload>() {
        @Override
        public ConfigurationPayload createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new ConfigurationPayload();
        }

        @Override
        public ConfigurationPayload[] newArray(int size) {
            return new ConfigurationPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
