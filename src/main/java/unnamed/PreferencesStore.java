package unnamed;

/**
 * A builder subclass that passes the given default instance to ProtoMessageBuilder and adds
 * nothing else.
 */
public final class PreferencesStore extends ProtoMessageBuilder {
    public PreferencesStore(androidx.datastore.preferences.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
