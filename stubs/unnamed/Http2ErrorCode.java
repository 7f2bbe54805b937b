// Replaces OkHttp's HTTP/2 ErrorCode, inlined under another name: the codes this code sends.
package unnamed;

public enum Http2ErrorCode {
    NO_ERROR(0),
    PROTOCOL_ERROR(1);

    public final int httpCode;

    Http2ErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
