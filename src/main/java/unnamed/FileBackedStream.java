/*
 * Reads go straight to the wrapped FileInputStream through FilterInputStream, and getDirectory
 * returns the File passed in with that stream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

public final class FileBackedStream extends java.io.FilterInputStream implements CacheDirProvider {
    public final File file;

    public FileBackedStream(FileInputStream fileInputStream, File file) {
        super(fileInputStream);
        this.file = file;
    }

    @Override
    public final File getDirectory() {
        return this.file;
    }
}
