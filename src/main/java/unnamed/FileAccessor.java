/*
 * Declares Uri-based file operations: deleting, copying, opening input or output streams, and
 * reporting a root path.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public interface FileAccessor {
    void deleteFile(Uri uri) throws IOException;

    void copyFile(Uri source, Uri target) throws IOException;

    FileBackedStream openInput(Uri uri);

    OutputStream openOutput(Uri uri) throws IOException;

    String getRootPath();
}
