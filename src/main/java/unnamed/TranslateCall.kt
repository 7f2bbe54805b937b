package unnamed

/** The live translator's call (AiTranslateTask's kind 1): Dart translates the lines into [target] through the bridge. */
class TranslateCall(
    private val bridge: PlayerDataBridge,
    private val target: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (List<String>) -> List<String> {
    override suspend fun invoke(lines: List<String>): List<String> = bridge.translateLines(lines, target)
}
