// Stand-in for Phenotype's snapshot writer (Play services, not rebuilt): writes a flag snapshot's proto bytes to the stream it is given.
package unnamed;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;

public final class SnapshotWriter {
    public final MessageLite snapshot;
    public WriteOption[] options;

    public SnapshotWriter(MessageLite snapshot) {
        this.snapshot = snapshot;
    }

    public void write(OutputStream out) throws IOException {
        snapshot.writeTo(out);
    }
}
