package unnamed;

import org.json.JSONException;

public interface JsonMethodCallHandler {
    void onMethodCall(MethodCall methodCall, MethodChannelResult methodChannelResult) throws JSONException;
}
