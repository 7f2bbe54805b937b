package unnamed

/** Subtitle style read from the player settings (ResourceParsingUtils.parseSubtitleStyle); defaults when none. */
data class ResolvedSubtitleStyle @JvmOverloads constructor(
    @JvmField val scale: Double = 1.0,
    @JvmField val fontFamily: String = "",
    @JvmField val fontPath: String = "",
    @JvmField val textColor: Int = -1,
    @JvmField val outlineWidth: Double = 0.0,
    @JvmField val outlineColor: Int = -16777216,
    @JvmField val shadowColor: Int = -16777216,
    @JvmField val shadowOffset: Double = 0.0,
    @JvmField val textOpacity: Double = 1.0,
    @JvmField val delaySeconds: Double = 0.0,
    @JvmField val verticalPosition: Int = 95,
    @JvmField val alignX: String = "center",
    @JvmField val alignY: String = "bottom",
    @JvmField val marginX: Double = 0.0,
    @JvmField val marginY: Double = 0.0,
    @JvmField val bold: Boolean = false,
    @JvmField val italic: Boolean = false,
    @JvmField val overrideMode: String = "force",
    @JvmField val backgroundOpacity: Double = 0.0
)
