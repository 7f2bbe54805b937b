package unnamed

/** Brings stored player settings up to date: every key they lack takes its default. */
object SettingsMigrator {
    @JvmStatic
    fun migrate(settings: PlayerSettings, defaults: PlayerSettings): PlayerSettings =
        PlayerSettings(defaults.options + settings.options)
}
