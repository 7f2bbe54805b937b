/*
 * Media details data class; every field is nullable except the cast list.
 */
package unnamed

data class MediaDetails(
    @JvmField val description: String?,
    @JvmField val rating: Double?,
    @JvmField val releaseDate: String?,
    @JvmField val cast: List<CastMember>,
)
