/*
 * Value holder for one subtitle stream's index, url, codec, language and title, with equality,
 * hash and text form built over all five fields.
 */
package unnamed;

public final class ExternalSubtitleEntry {
    public final int streamIndex;
    public final String url;
    public final String codec;
    public final String language;
    public final String title;

    public ExternalSubtitleEntry(int streamIndex, String url, String codec, String language, String title) {
        // A null language or title is rejected here with NullPointerException; codec may be null,
        // and equals and hashCode allow for that.
        language.getClass();
        title.getClass();
        this.streamIndex = streamIndex;
        this.url = url;
        this.codec = codec;
        this.language = language;
        this.title = title;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExternalSubtitleEntry) {
                ExternalSubtitleEntry other = (ExternalSubtitleEntry) obj;
                if (this.streamIndex == other.streamIndex && this.url.equals(other.url)
                        && Equality.areEqual(this.codec, other.codec) && Equality.areEqual(this.language, other.language)
                        && Equality.areEqual(this.title, other.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, a null codec adding 0, and
        // title's hash is added last without a further multiply.
        int hash = StringFormatter.mixHash(Integer.hashCode(this.streamIndex) * 31, 31, this.url);
        String codec = this.codec;
        return this.title.hashCode() + StringFormatter.mixHash((hash + (codec == null ? 0 : codec.hashCode())) * 31, 31, this.language);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalSubtitleEntry(streamIndex=");
        sb.append(this.streamIndex);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", codec=");
        // The remaining fields are appended after their labels, and the text ends with the closing
        // parenthesis.
        TypeIdentifier.appendFields(sb, this.codec, ", language=", this.language, ", title=");
        return TypeKind.finish(sb, this.title, ")");
    }
}
