/*
 * Wraps a preferences protobuf message by passing it unchanged to MessageWrapper.
 */
package unnamed;

public final class PreferencesMessageWrapper extends MessageWrapper {
    public PreferencesMessageWrapper(androidx.datastore.preferences.protobuf.e value) {
        super(value);
    }
}
