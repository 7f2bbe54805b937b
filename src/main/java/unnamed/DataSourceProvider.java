/*
 * Declares a provider of a ByteSource and a SampleSink.
 */
package unnamed;

public interface DataSourceProvider {
    ByteSource getSource();
    SampleSink getSettings();
}
