package unnamed;

import java.io.IOException;

/**
 * An incoming file is larger than the cache accepts.
 */
public final class FileTooLargeException extends IOException {
    public FileTooLargeException() {
        super("Incoming file exceeds the 20 MB limit");
    }
}
