package unnamed

/** Composes SwitchBar.checkboxWithLabel again with the same arguments. */
class CheckboxWithLabelLambda(
    val labelText: String, val subtitleText: String, val checked: Boolean, val enabled: Boolean, val icon: xr2?, val onCheckedChange: m92,
    val content: m92?, val changed: Int, val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.checkboxWithLabel(labelText, subtitleText, checked, enabled, icon, onCheckedChange, content, composer as ab2, this.changed or 1, defaults)
        return Unit
    }
}

/** Composes SwitchBar.verticalSpacer again. */
class VerticalSpacerLambda(val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.verticalSpacer(this.changed or 1, composer as ab2)
        return Unit
    }
}

/** Composes SwitchBar.checkboxText again with the same arguments. */
class CheckboxTextLambda(val changed: Int, val defaults: Int, val labelText: String, val enabled: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.checkboxText(labelText, enabled, composer as ab2, this.changed or 1, defaults)
        return Unit
    }
}

/** Composes SwitchBar.segmentedControl again with the same arguments. */
class SegmentedControlLambda(
    val list: List<*>, val selectedIndex: Int, val onNavigate: o92, val maxHeight: Float, val onBack: o92, val changed: Int, val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.segmentedControl(list, selectedIndex, onNavigate, maxHeight, onBack, composer as ab2, this.changed or 1, defaults)
        return Unit
    }
}

/** Composes SwitchBar.switchRow again with the same arguments. */
class SwitchRowLambda(
    val title: String, val subtitle: String?, val icon: xr2?, val checked: Boolean, val titleSize: Long, val subtitleSize: Long, val maxLines: Int,
    val cyclesOnTap: Boolean, val useThemeLabel: Boolean, val expanded: Boolean?, val onToggle: m92, val changed: Int, val changed1: Int, val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.switchRow(title, subtitle, icon, checked, titleSize, subtitleSize, maxLines, cyclesOnTap, useThemeLabel, expanded, onToggle, composer as ab2,
            this.changed or 1, changed1, defaults)
        return Unit
    }
}

/** Composes SwitchBar.switchKnob again. */
class SwitchKnobLambda(val checked: Boolean, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.switchKnob(checked, composer as ab2, this.changed or 1)
        return Unit
    }
}

/** Composes SwitchBar.segmentButton again with the same arguments. */
class SegmentButtonLambda(val labelText: String, val checked: Boolean, val enabled: Boolean, val onClick: o92, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.segmentButton(labelText, checked, enabled, onClick, composer as ab2, this.changed or 1)
        return Unit
    }
}

/** Composes SwitchBar.segmentItem again with the same arguments. */
class SegmentItemLambda(val label: String, val selected: Boolean, val selectable: Boolean, val maxHeight: Float, val onClick: m92, val changed: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SwitchBar.segmentItem(label, selected, selectable, maxHeight, onClick, composer as ab2, this.changed or 1)
        return Unit
    }
}

/** A tap on a switch row hands the switch's new state to [onClick]. */
class SegmentButtonClickLambda(val onClick: o92, val checked: Boolean, val kind: Int) : m92 {
    override fun b(): Any? = onClick.a(!checked)
}

/** A tap on a segment hands its index to [onSelect]. */
class SegmentSelectLambda(val index: Int, val kind: Int, val onSelect: o92) : m92 {
    override fun b(): Any? = onSelect.a(index)
}

/** The switch's track (kind 2) and knob offset (kind 3) blocks: nothing is drawn or moved here. */
class KnobLambda(val knobOffset: v16, val kind: Int) : o92 {
    override fun a(value: Any?): Any? = Unit
}

/** Draws the segmented control's thumb under the selected segment: nothing is drawn here. */
class SegmentThumbLambda(val selectedIndex: Int, val kind: Int, val list: List<*>, val thumbOffset: v16) : o92 {
    override fun a(value: Any?): Any? = Unit
}

/** Kind 15: the segmented control's semantics block; there is no semantics tree here. */
class DelegateLambda(val kind: Int) : o92 {
    override fun a(value: Any?): Any? = Unit
}

/** Kind 23: the segmented control's default, every segment selectable. */
class CallbackHolder(val kind: Int) : o92 {
    override fun a(value: Any?): Any? = true
}
