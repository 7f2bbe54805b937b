/*
 * Holds one media entry as seven final fields. id, title, uri and mimeType are dereferenced
 * without checks in equals and hashCode, so they must be non-null there, while metadata, size and
 * subtitleTracks may be null. equals and hashCode walk the fields in the same order.
 */
package unnamed;

import java.util.List;

public final class MediaItem {
    public final String id;
    public final String title;
    public final ServiceUrl uri;
    public final String mimeType;
    public final gk3 metadata;
    public final Long size;
    public final List subtitleTracks;

    /**
     * The parameters l and list become size and subtitleTracks; no argument is checked here.
     */
    public MediaItem(String id, String title, ServiceUrl uri, String mimeType, gk3 metadata, Long l, List list) {
        this.id = id;
        this.title = title;
        this.uri = uri;
        this.mimeType = mimeType;
        this.metadata = metadata;
        this.size = l;
        this.subtitleTracks = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        // The nullable fields are compared through CertUtil.areEqual, while the required ones use equals
        // directly.
        return this.id.equals(other.id) && this.title.equals(other.title) && this.uri.equals(other.uri) && this.mimeType.equals(other.mimeType) && CertUtil.areEqual(this.metadata, other.metadata) && CertUtil.areEqual(this.size, other.size) && CertUtil.areEqual(this.subtitleTracks, other.subtitleTracks);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field. uri contributes uri.value rather than
        // uri.hashCode().
        int hash = FloatHashing.d(FloatHashing.d(FloatHashing.d(this.id.hashCode() * 31, 31, this.title), 31, this.uri.value), 31, this.mimeType) + (this.metadata == null ? 0 : this.metadata.hashCode());
        // A null size or subtitleTracks adds 0 at its step; for example, a size of 5 makes hash2
        // equal hash * 31 + 5.
        int hash2 = (hash * 31) + (this.size == null ? 0 : this.size.hashCode());
        return (hash2 * 31) + (this.subtitleTracks != null ? this.subtitleTracks.hashCode() : 0);
    }

    public final String toString() {
        // HashUtil.n starts the builder with the first four pieces. uri is then appended through
        // its toString, unlike hashCode, which reads uri.value.
        StringBuilder builder = HashUtil.n("MediaItem(id=", this.id, ", title=", this.title, ", uri=");
        builder.append(this.uri);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(", metadata=");
        builder.append(this.metadata);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", subtitleTracks=");
        builder.append(this.subtitleTracks);
        builder.append(")");
        return builder.toString();
    }
}
