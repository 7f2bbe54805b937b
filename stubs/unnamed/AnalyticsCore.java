// Stand-in for the analytics SDK's core (not rebuilt): nothing is sent from here, so a flush has nothing to send.
package unnamed;

public class AnalyticsCore {
    public void flush() {
    }
}
