package unnamed

// The mpv options the user typed in the settings (mpvCustomOptions): one name=value a line, '#' starts a comment.
object CustomMpvOptions {
    @JvmStatic
    fun toList(settings: PlayerSettings?): List<Pair2> =
        settings?.getString("mpvCustomOptions", null).orEmpty().lineSequence()
            .map { it.substringBefore('#').trim() }
            .filter { '=' in it }
            .map { Pair2(it.substringBefore('=').trim(), it.substringAfter('=').trim()) }
            .filter { (it.first as String).isNotEmpty() }
            .toList()
}
