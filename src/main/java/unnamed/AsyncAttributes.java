/*
 * Wraps another AttributeStore and keeps the five javax.servlet.async.* attributes in dedicated
 * String fields, forwarding every other name to the wrapped store. Reads and writes for those five
 * names never touch the wrapped store. clearAttributes resets both the fields and the delegate.
 */
package unnamed;

public final class AsyncAttributes implements AttributeStore {
    public final AttributeStore _attrs;
    public String _contextPath;
    public String _pathInfo;
    public String _queryString;
    public String _requestURI;
    public String _servletPath;

    public AsyncAttributes(AttributeStore attrs) {
        this._attrs = attrs;
    }

    /**
     * Takes the value first and the name second; a value stored under one of the five async names
     * must be a String, or the cast throws ClassCastException.
     */
    @Override
    public final void putAttribute(Object object, String str) {
        switch (str) {
            case "javax.servlet.async.request_uri":
                this._requestURI = (String) object;
                return;
            case "javax.servlet.async.path_info":
                this._pathInfo = (String) object;
                return;
            case "javax.servlet.async.context_path":
                this._contextPath = (String) object;
                return;
            case "javax.servlet.async.query_string":
                this._queryString = (String) object;
                return;
            case "javax.servlet.async.servlet_path":
                this._servletPath = (String) object;
                return;
            default:
                this._attrs.putAttribute(object, str);
                return;
        }
    }

    @Override
    public final Object getAttribute(String str) {
        // Fails with NullPointerException on a null name before any lookup.
        str.getClass();
        switch (str) {
            case "javax.servlet.async.request_uri":
                return this._requestURI;
            case "javax.servlet.async.path_info":
                return this._pathInfo;
            case "javax.servlet.async.context_path":
                return this._contextPath;
            case "javax.servlet.async.query_string":
                return this._queryString;
            case "javax.servlet.async.servlet_path":
                return this._servletPath;
            default:
                return this._attrs.getAttribute(str);
        }
    }

    @Override
    public final void clearAttributes() {
        // Nulls the async fields locally because the wrapped store never receives them, then
        // clears the delegate too.
        this._requestURI = null;
        this._contextPath = null;
        this._servletPath = null;
        this._pathInfo = null;
        this._queryString = null;
        this._attrs.clearAttributes();
    }

    @Override
    public void removeAttribute(String str) {
        this._attrs.removeAttribute(str);
    }
}
