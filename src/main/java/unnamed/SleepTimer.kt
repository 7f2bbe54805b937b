package unnamed

/** A sleep timer choice: stop at the end of the video, or after some minutes; no timer is null. */
sealed interface SleepTimerOption

object SleepTimerEndOfVideo : SleepTimerOption

data class SleepTimerMinutes(@JvmField val minutes: Int) : SleepTimerOption

/** The sleep timer menu's fixed choices: kind 15 is off (no timer), kind 16 the end of the video. */
class IndexedAction(val kind: Int) : m92 {
    override fun b(): Any? = if (kind == 16) SleepTimerEndOfVideo else null
}

/** The sleep timer menu's choice of [minutes]. */
class IntIndexedAction(val minutes: Int, val kind: Int) : m92 {
    override fun b(): Any? = SleepTimerMinutes(minutes)
}

/** A sleep timer menu row's tap: hands its choice on and closes the menu. */
class MenuItemClick(val onTimerChange: ChangeCallback, val choice: m92, val onDismiss: m92) : m92 {
    override fun b(): Any? {
        onTimerChange.apply(choice.b())
        return onDismiss.b()
    }
}

/** The strings the composition shows; nothing provides others here, so they are the defaults. */
object LocalStringResources {
    @JvmStatic
    fun current(composer: ab2): StringResources = StringResources.DEFAULT
}
