// Replaces Play services' Phenotype flag, inlined under another name: a named flag, its source and its default value.
package unnamed;

public class MetricEntry {
    public final String name;
    public final MetricSource source;
    public final Object defaultValue;

    public MetricEntry(String name, MetricSource source, Object defaultValue) {
        this.name = name;
        this.source = source;
        this.defaultValue = defaultValue;
    }
}
