// Stand-in for the Flutter engine's RestorationChannel state.
package unnamed;

public final class RestorationState {
    public boolean dataReceived;
    public boolean dataRequested;
    public boolean waitForData;
    public BridgeChannel channel;
}
