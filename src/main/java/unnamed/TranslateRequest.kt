package unnamed

/**
 * The episode a subtitle lookup is for: [name] is its id, [primaryKey] and [secondaryKey] its
 * source and series, [firstOption] and [secondOption] its season and episode numbers.
 */
data class TranslateRequest(
    @JvmField val name: String,
    @JvmField val primaryKey: String?,
    @JvmField val secondaryKey: String?,
    @JvmField val firstOption: Int?,
    @JvmField val secondOption: Int?,
)
