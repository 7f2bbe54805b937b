// Replaces two merged library classes, inlined under another name: the Flutter engine's text-input call handler (kind 8), which drops calls because no text-input handler is set here, and Play services' Phenotype flag factory (kind 15), whose primary is the flag source.
package unnamed;

public final class MultiRoleDelegate implements MethodCallHandler {
    public final int kind;
    public final Object primary;

    public MultiRoleDelegate(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    public MetricEntry createBooleanMetric(String name, boolean defaultValue) {
        return new MetricEntry(name, (MetricSource) primary, defaultValue);
    }

    @Override
    public void onMethodCall(MethodCall call, StatusListener result) {
    }
}
