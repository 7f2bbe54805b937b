// Replaces kotlin.io's FileTreeWalk iterator, inlined under another name: hands on to the real bottom-up walk of the walk's file.
package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FilesKt;

public final class FileTreeIterator implements Iterator<File> {
    private final Iterator<File> files;

    public FileTreeIterator(LazyIterable walk) {
        this.files = FilesKt.walkBottomUp((File) walk.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
