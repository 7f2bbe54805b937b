/*
 * Reads player settings into value holders and turns any read failure into a fallback: no kernel
 * for auto-switch, and default info settings.
 */
package unnamed

internal suspend fun PlayerDataBridge.readAutoSwitchKernel(holder: MutableValueHolder<KernelType?>) {
    val value = runCatching {
        val settings = readPlayerSettings()
        val target = settings.getString("autoSwitchKernelTarget", null)
        // An explicit target is matched case-insensitively and wins; an absent or unknown target
        // falls back to the autoSwitchEngineOnError flag, which maps to MDK.
        when (target?.lowercase()) {
            "mdk" -> KernelType.MDK
            "mpv" -> KernelType.MPV
            "off" -> null
            else -> if (settings.getBoolean("autoSwitchEngineOnError", false)) KernelType.MDK else null
        }
    }.getOrNull()
    holder.value = value
}

internal suspend fun PlayerDataBridge.readShowInfoSettings(holder: MutableValueHolder<ShowInfoSettings>) {
    holder.value = (
        runCatching {
            val settings = readPlayerSettings()
            ShowInfoSettings(
                showIcon = settings.getBoolean("showInfoIcon", true),
                simpleMode = settings.getBoolean("simpleMode", false)
            )
        }.getOrElse { ShowInfoSettings() }
    )
}
