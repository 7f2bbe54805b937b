// Replaces Compose's LinkAnnotation.Url, inlined under another name: a link that opens a URL.
package unnamed;

public final class UrlTarget extends ActionTarget {
    public final String url;

    public UrlTarget(String url) {
        this.url = url;
    }
}
