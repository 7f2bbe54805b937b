/*
 * Pairs one Connection with its own SessionCookies store, built from the client's cookie handler,
 * and holds a payload object. The store is created in the constructor and lives until close(),
 * which shuts the connection first and then destroys the store. joinCookies is a standalone helper
 * that formats a cookie list as "name=value" pairs.
 */
package unnamed;

import java.net.HttpCookie;
import java.util.Iterator;
import java.util.List;

public final class CookieHolder implements SessionResource, PayloadHolder {
    public static final Logger2 LOG = Loggers.getLogger(CookieHolder.class.getName());
    public final Config config;
    public final SessionCookies cookieStore;
    public final Connection connection;
    /**
     * Set from System.nanoTime(), so it only means something when subtracted from another nanoTime
     * reading, never as a clock time.
     */
    public long lastUsedNanos;
    public int retryCount;
    public Object payload;

    public CookieHolder(Connection connection, Config config) {
        this.connection = connection;
        this.config = config;
        // `this` is handed to the store before the constructor finishes, so lastUsedNanos is still
        // 0 at this point.
        this.cookieStore = new SessionCookies(this, config.client.cookieHandler);
        this.lastUsedNanos = System.nanoTime();
    }

    /** Appends the cookies as "name=value" pairs separated by "; ", creating the builder if needed. */
    public static StringBuilder joinCookies(List cookies, StringBuilder cbuf) {
        // An empty list returns cbuf unchanged, which may be null. Each element is cast to
        // HttpCookie. Example: cookies a=1 and b=2 with a null builder give "a=1; b=2".
        Iterator it = cookies.iterator();
        while (it.hasNext()) {
            HttpCookie cookie = (HttpCookie) it.next();
            if (cbuf == null) {
                cbuf = new StringBuilder();
            }
            // The check uses the builder's length, so text already in a caller-supplied builder is
            // also separated from the first cookie.
            if (cbuf.length() > 0) {
                cbuf.append("; ");
            }
            cbuf.append(cookie.getName());
            cbuf.append("=");
            cbuf.append(cookie.getValue());
        }
        return cbuf;
    }

    @Override
    public final void close() {
        // If connection.close() throws, destroy() is never reached.
        this.connection.close();
        this.cookieStore.destroy();
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public final void setPayload(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
