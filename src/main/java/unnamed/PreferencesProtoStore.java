/*
 * Passes its protobuf source straight to ProtoHolder and adds nothing.
 */
package unnamed;

public final class PreferencesProtoStore extends ProtoHolder {
    public PreferencesProtoStore(androidx.datastore.preferences.protobuf.e source) {
        super(source);
    }
}
