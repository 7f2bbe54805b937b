package unnamed

/** Whether the row being composed is the checked one; nothing provides it unless a menu does, so it reads false. */
@JvmField val LocalChecked = ul1(1, LocalCheckedDefault())

class LocalCheckedDefault : m92 {
    override fun b(): Any? = false
}

/** The check mark beside a checked row's title. */
fun Checkmark(modifier: tt3?, composer: ab2, changed: Int) {
    pd6.b("\u2713", modifier, SwitchBar.textColorPrimary, rz5.d(13), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0)
}
