// Replaces Play services' string Phenotype flag, inlined under another name.
package unnamed;

public final class StringMetric extends MetricEntry {
    public StringMetric(String name, MetricSource source, String defaultValue) {
        super(name, source, defaultValue);
    }
}
