// Replaces Jetty's ServletHolder, inlined under another name: a servlet's name, init parameters and the handler that owns it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

public final class ServletEntry {
    public final String servletName;
    public final Map<String, String> initParams = new HashMap<>();
    public final Owner owner;

    public ServletEntry(String servletName, Owner owner) {
        this.servletName = servletName;
        this.owner = owner;
    }

    public String initParameter(String name) {
        return initParams.get(name);
    }

    // The servlet handler a holder belongs to.
    public static final class Owner {
        public final ServletContext servletContext;

        public Owner(ServletContext servletContext) {
            this.servletContext = servletContext;
        }
    }
}
