/*
 * Settings object built with the HTTP/1.1 value from rp2; it registers its own jm2 options while
 * it is being constructed.
 */
package unnamed;

public final class Http1Settings extends m0 {

    public final jm2 options = new jm2();
    public final hm2 cookieSpec = hm2.RFC7230;

    public Http1Settings() {
        super(rp2.HTTP_1_1.s);
        // Field initializers run after the super call, so options already exists when it is passed
        // to H.
        H(this.options);
    }


}
