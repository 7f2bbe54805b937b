// Replaces Compose's AnnotatedString.Builder under another name: the text appended (span styles are not drawn here).
package unnamed;

public final class im {
    final StringBuilder text = new StringBuilder();
    int styles;

    public void b(String part) {
        text.append(part);
    }

    public void a(km part) {
        text.append(part.text);
    }

    public int d(pz5 style) {
        return styles++;
    }

    public void c(int index) {
        styles = index;
    }

    public km e() {
        return new km(text.toString());
    }
}
