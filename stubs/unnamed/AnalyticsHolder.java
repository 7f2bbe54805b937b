// Stand-in for the analytics SDK's service that holds its core (not rebuilt).
package unnamed;

public final class AnalyticsHolder {
    public AnalyticsCore core;
}
