package unnamed

/** One row of a glass menu: its text, whether it is the current choice, and what a tap does. */
class GlassMenuItem(@JvmField val text: String, @JvmField val isSelected: Boolean, @JvmField val onClick: m92)

/** Where the menu panel goes: its pixel position and height, and whether it opens below its anchor. */
class MenuPlacement(
    @JvmField val anchorFraction: Float,
    @JvmField val direction: Float,
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val maxHeight: Int,
    @JvmField val below: Boolean,
)

/** The glass menus' shared look. */
object GlassTokens {
    @JvmField val menuElevation = 8.0f

    /** White, as a packed Compose colour. */
    @JvmField val menuTextColor = -0x100000000L
}

/** The popup window's gravity, offset, size, elevation and animation style. */
class GlassPopupLayout(
    @JvmField val gravity: Int,
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val elevation: Float,
    @JvmField val animationStyle: Int,
)

/**
 * The glass popup. The composer here has no windows of its own, so the panel is a node of the
 * overlay at the place of its anchor's composable; it closes through [onDismiss].
 */
fun GlassPopup(layout: GlassPopupLayout, onDismiss: m92, focusable: Boolean, content: pp0, composer: ab2, changed: Int, defaults: Int) {
    composer.g0()
    composer.l(y43.D0)
    composer.parents[composer.parents.size - 1].elevation = layout.elevation
    content.c(composer, 0)
    composer.q(true)
}

/** The panel: a column of at most [maxHeight] pixels holding [content]. */
class GlassMenuPanelContent(val width: Float, val density: mc1, val maxHeight: Int, val content: pp0) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as ab2
        composer.g0()
        composer.l(y43.D0)
        content.c(composer, 0)
        composer.q(true)
        return Unit
    }
}

/** The rows of a list menu, one label each. */
class GlassMenuItemsContent(val kind: Int, val items: List<GlassMenuItem>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        for (item in items) GlassMenuItemLabel(item, composer as ab2, 0)
        return Unit
    }
}

/** Composes GlassMenuPopup again with the same arguments. */
class GlassMenuPopupRestart(
    val showMenu: Boolean, val contentBounds: bw2?, val bounds: Long, val onDismiss: m92, val width: Float, val height: Float,
    val content: pp0, val changed: Int, val defaults: Int, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GlassMenuPopup(showMenu, contentBounds, bounds, onDismiss, width, height, content, composer as ab2, this.changed or 1, defaults)
        return Unit
    }
}

/** Composes GlassMenuListPopup again with the same arguments. */
class GlassMenuListPopupRestart(
    val showMenu: Boolean, val contentBounds: bw2?, val bounds: Long, val onDismiss: m92, val width: Float, val height: Float,
    val items: List<GlassMenuItem>, val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GlassMenuListPopup(showMenu, contentBounds, bounds, onDismiss, width, height, items, composer as ab2, this.changed or 1)
        return Unit
    }
}

/** Composes a menu row (kind 20) again with the same arguments. */
class RestartLambdas(val changed: Int, val kind: Int, val item: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GlassMenuItemLabel(item as GlassMenuItem, composer as ab2, this.changed or 1)
        return Unit
    }
}

/** The pressed highlight behind a row (kind 4); nothing is drawn here. */
class PressStateLambdas(val pressed: Any?, val kind: Int) : o92 {
    override fun a(value: Any?): Any? = Unit
}

/** Kind 3: a composition local's default, no value (no glass menu controller outside a menu). */
class LocalDefaultLambdas(val kind: Int) : m92 {
    override fun b(): Any? = null
}

/** Kind 28: a click that does nothing, until a row's handle gets its own. */
class NoOpLambdas(val kind: Int) : m92 {
    override fun b(): Any? = Unit
}

/** A row registered with a glass menu's controller, so a drag over the menu can pick it. */
class GlassMenuItemHandle {
    @JvmField var enabled = true
    @JvmField var onClick: m92? = null
    @JvmField var onLongClick: m92? = null
    @JvmField var bounds: f43? = null
}

/** Tracks a press that started on the menu's anchor and follows the pointer over the rows. */
class GlassMenuController {
    @JvmField val items = ArrayList<GlassMenuItemHandle>()
    var isTracking = false
    var pressPosition = 0L
    var pressedItem: GlassMenuItemHandle? = null
    var hoveredItem: GlassMenuItemHandle? = null
        private set

    fun setHoveredItem(item: GlassMenuItemHandle?) {
        hoveredItem = item
    }

    fun reset() {
        isTracking = false
        pressedItem = null
        hoveredItem = null
    }
}

/** Copies a row's current arguments into its handle. */
class ItemHandleUpdate(val handle: GlassMenuItemHandle, val enabled: Boolean, val onClick: m92, val onLongClick: m92?) : m92 {
    override fun b(): Any? {
        handle.enabled = enabled
        handle.onClick = onClick
        handle.onLongClick = onLongClick
        return Unit
    }
}

/** Registers a row's handle with the controller (kind 3). */
class ControllerItemRegistration(val controller: GlassMenuController, val handle: GlassMenuItemHandle, val kind: Int) : o92 {
    override fun a(value: Any?): Any? {
        controller.items.add(handle)
        return Unit
    }
}

/** Keeps a row's coordinates in its handle (kind 18). */
class ItemModifierLambdas(val kind: Int, val handle: GlassMenuItemHandle) : o92 {
    override fun a(value: Any?): Any? {
        handle.bounds = value as f43
        return Unit
    }
}

/** A row's semantics: role, selection, enabled and its actions; there is no semantics tree here. */
class ItemSemanticsBlock(val role: Int, val selected: Boolean?, val enabled: Boolean, val onLongClick: m92?, val onClick: m92) : o92 {
    override fun a(value: Any?): Any? = Unit
}
