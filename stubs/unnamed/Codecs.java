// Replaces the Flutter engine's JSONMethodCodec: method calls and results as UTF-8 JSON, with org.json's values.
package unnamed;

import io.flutter.plugin.common.FlutterException;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class Codecs implements EnvelopeCodec {
    public static final Codecs JSON = new Codecs();

    private Codecs() {}

    private static ByteBuffer encode(Object json) {
        return StringCodec.encode(json.toString());
    }

    private static Object decode(ByteBuffer buffer) throws JSONException {
        return new JSONTokener(StringCodec.decode(buffer)).nextValue();
    }

    @Override
    public ByteBuffer encodeEnvelope(MethodCall call) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", call.method);
            map.put("args", JSONObject.wrap(call.args));
            return encode(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeEnvelope(ByteBuffer buffer) {
        try {
            JSONObject map = (JSONObject) decode(buffer);
            Object args = map.opt("args");
            return new MethodCall(args == JSONObject.NULL ? null : args, map.getString("method"));
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeError(String code, String message) {
        return encodeErrorDetails(code, message, null);
    }

    @Override
    public ByteBuffer encodeErrorDetails(String code, String message, Object details) {
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    @Override
    public Object decodeResult(ByteBuffer buffer) {
        try {
            Object json = decode(buffer);
            if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                if (array.length() == 1) {
                    Object result = array.opt(0);
                    return result == JSONObject.NULL ? null : result;
                }
                if (array.length() == 3) {
                    Object details = array.opt(2);
                    // A null message comes back as the text "null", because org.json's optString
                    // turns JSONObject.NULL into that string, where Flutter's codec gives null. A
                    // code that is not a string is turned into text here, while Flutter's codec
                    // rejects it as an invalid envelope.
                    throw new FlutterException(array.getString(0), array.optString(1, null), details == JSONObject.NULL ? null : details);
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
