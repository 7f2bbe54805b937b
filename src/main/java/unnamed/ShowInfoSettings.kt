package unnamed

/** The info overlay's options read from the player settings: its icon and its simple mode. */
data class ShowInfoSettings(val showIcon: Boolean = true, val simpleMode: Boolean = false)
