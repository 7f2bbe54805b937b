package unnamed;

import java.io.IOException;

/** An upstream response kept open for reuse sat idle too long to be read on. */
public final class ExpiredResponseException extends IOException {
    public ExpiredResponseException(String message) {
        super(message);
    }
}
