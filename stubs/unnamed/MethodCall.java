// Replaces Flutter's MethodCall: a method name and its arguments.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCall {
    public final Object args;
    public final String method;

    /**
     * Arguments come first here, unlike Flutter's MethodCall(method, arguments).
     */
    public MethodCall(Object args, String method) {
        this.args = args;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (args == null) {
            return null;
        }
        if (args instanceof Map) {
            return (T) ((Map<?, ?>) args).get(key);
        }
        if (args instanceof JSONObject) {
            return (T) ((JSONObject) args).opt(key);
        }
        throw new ClassCastException();
    }
}
