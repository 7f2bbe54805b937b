/*
 * Closable, flushable destination for timestamped samples that also exposes a sink handle.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface SampleSink extends Closeable, Flushable {
    @Override
    void close();

    SinkHandle getSink();

    void writeSample(long timestampUs, SampleBuffer sample);

    @Override
    void flush();
}
