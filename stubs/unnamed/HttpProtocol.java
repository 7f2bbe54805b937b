// Replaces okhttp's Protocol under another name (okhttp 5's, which has HTTP_3; the build's okhttp 4.12 has none): the protocols a connection speaks.
package unnamed;

public enum HttpProtocol {
    HTTP_1_0,
    HTTP_1_1,
    SPDY_3,
    HTTP_2,
    H2_PRIOR_KNOWLEDGE,
    QUIC,
    HTTP_3
}
