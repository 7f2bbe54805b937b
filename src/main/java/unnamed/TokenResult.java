/*
 * Immutable value pairing a token string with its expiry timestamp and an int response code;
 * equality and hashing use all three. The constructor takes the timestamp first, unlike the field
 * order.
 */
package unnamed;

public final class TokenResult {

    public final String token;

    public final long tokenExpirationTimestamp;

    public final int responseCode;

    public TokenResult(long tokenExpirationTimestamp, String token, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TokenResult) {
                TokenResult tokenResult = (TokenResult) obj;
                String str = tokenResult.token;
                String str2 = this.token;
                // Tokens match when both are null or when they are equal by String.equals.
                if (str2 != null ? str2.equals(str) : str == null) {
                    if (this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) {
                        int i = tokenResult.responseCode;
                        int i2 = this.responseCode;
                        // Both branches reduce to plain equality of the two codes.
                        if (i2 == 0 ? i == 0 : i2 == i) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.token;
        // The long timestamp is folded to an int by xoring its high and low 32-bit halves, then
        // mixed with the multiplier 1000003.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ ((int) (this.tokenExpirationTimestamp ^ (this.tokenExpirationTimestamp >>> 32)));
        int i = this.responseCode;
        return (i != 0 ? i : 0) ^ (hashCode * 1000003);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", responseCode=");
        int i = this.responseCode;
        // Code 1 prints OK, 2 prints BAD_CONFIG and 3 prints AUTH_ERROR. Any other value,
        // including 0, prints null.
        sb.append(i != 1 ? i != 2 ? i != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}
