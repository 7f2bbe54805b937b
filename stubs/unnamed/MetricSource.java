// Replaces Play services' Phenotype flag source, inlined under another name: where flag values are read from.
package unnamed;

public interface MetricSource {
}
