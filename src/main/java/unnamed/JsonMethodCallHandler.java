/*
 * Contract for handling a MethodCall and reporting through a StatusListener; implementations may
 * throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonMethodCallHandler {
    void onMethodCall(MethodCall methodCall, StatusListener methodChannelResult) throws JSONException;
}
