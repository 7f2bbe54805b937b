/*
 * Supplies a directory as a File to whatever needs a place on disk.
 */
package unnamed;

import java.io.File;

public interface CacheDirProvider {
   File getDirectory();
}
