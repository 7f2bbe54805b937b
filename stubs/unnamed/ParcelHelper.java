// Replaces an AIDL parcel helper (billing is not rebuilt), inlined under another name: only its load marker is read.
package unnamed;

public final class ParcelHelper {
    public static final int initFlag = 0;
}
