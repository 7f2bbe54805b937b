// Stand-in for the synchronous file storage Phenotype writes through (Play services, not rebuilt): opens a file: URI and hands its stream to a writer.
package unnamed;

import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

public final class SnapshotStorage {
    public Object open(Uri uri, SnapshotWriter writer) throws IOException {
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            writer.write(out);
        }
        return null;
    }
}
