// Replaces the analytics SDK's service connection, inlined under another name: the client it reports to.
package unnamed;

public final class MeasurementConnection {
    public final MeasurementClient client;

    public MeasurementConnection(MeasurementClient client) {
        this.client = client;
    }
}
