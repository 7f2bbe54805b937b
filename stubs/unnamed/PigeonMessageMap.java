// Stand-in for the in_app_purchase plugin's Pigeon billing-result message, [responseCode, debugMessage] on the wire: the success value its reply class (SwitchGuard, variant 27) answers with.
package unnamed;

public final class PigeonMessageMap extends PigeonMessageFlag {
    public PigeonMessageMap(int responseCode, String debugMessage) {
        add(responseCode);
        add(debugMessage);
    }
}
