/*
 * A callable named require. It turns its first argument into a name, returns a cached result for
 * that name if one exists, and otherwise builds one from a registered Callable factory, caching it
 * when it is an f27.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends f27 {
    public final ez1 factories;
    public final HashMap cache = new HashMap();

    public RequireFunction(ez1 registry) {
        super("require");
        this.factories = registry;
    }

    @Override
    public final l37 a(i85 scope, List list) {
        q06.f(1, "require", list);
        String name = ((mu4) scope.O).s(scope, (l37) list.get(0)).d();
        HashMap map = this.cache;
        if (map.containsKey(name)) {
            return (l37) map.get(name);
        }

        HashMap implementations = this.factories.a;
        // A name with no registered factory yields l37.E.
        l37 result = l37.E;
        if (implementations.containsKey(name)) {
            try {
                result = (l37) ((Callable) implementations.get(name)).call();
            } catch (Exception e) {
                // A factory that throws is logged and yields null, and nothing is cached for that
                // name, so the next call tries the factory again.
                hb0.j("Failed to create API implementation: " + name);
                return null;
            }
        }

        // Only f27 results are cached, so later calls with the same name reuse that same object.
        if (result instanceof f27) {
            map.put(name, (f27) result);
        }
        return result;
    }
}
