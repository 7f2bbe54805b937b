package unnamed

/** The player's calls to the Flutter side, under the name the seek bar's thumbnail loader uses. */
typealias TranslationRepository = PlayerDataBridge
