// Replaces Play services' long Phenotype flag, inlined under another name.
package unnamed;

public final class LongMetric extends MetricEntry {
    public LongMetric(String name, MetricSource source, long defaultValue) {
        super(name, source, defaultValue);
    }
}
