// Replaces DataStore's Serializer for the Firebase sessions settings file.
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.UncloseableOutputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * These methods don't suspend, unlike DataStore's Serializer.
 */
public interface SessionConfigSerializer {
    Object getEmptySession();

    Object readSessionConfig(FileInputStream input) throws CorruptionException;

    void writeSessionConfig(Object value, UncloseableOutputStream output) throws IOException;
}
