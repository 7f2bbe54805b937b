package unnamed

/** A subtitle-search language choice: the label shown and the language codes the search sends. */
data class SubtitleLanguage(@JvmField val label: String, @JvmField val code: String)
