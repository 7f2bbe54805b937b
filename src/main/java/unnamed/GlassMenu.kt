/*
 * Places and shows a glass popup menu next to an anchor rectangle, and wires menu rows to a
 * controller that lets a drag pick an item. GlassMenuPopup works out a MenuPlacement from the
 * anchor and the packed window size and keeps it between calls. It turns that placement into
 * gravity, an offset and an animation style for GlassPopup. GlassMenuListPopup wraps it with fixed
 * sizes and item rows, and each row built by GlassMenuItemLabel gets its click handling from
 * withOutsideDismiss. When LocalGlassMenuState supplies a GlassMenuController, each row registers
 * a GlassMenuItemHandle with it. awaitPopupAnchor then drives that controller from pointer changes
 * and clicks the hovered or pressed handle on release.
 */
package unnamed

import android.view.View
import com.renvorio.capyplayer.R

/** Supplies the enclosing glass menu's controller; items fall back to plain clickables when it is null. */
val LocalGlassMenuState = ul1(1, LocalDefaultLambdas(3))

/** Ease-out tween used by glass menu animations. */
val GlassMenuAnimationSpec: fl6 = wn0.Z(150, 2, fz0(0.215f, 0.61f, 0.355f, 1.0f))

/** Extra height (dp) allowed on top of the requested panel height. */
val MenuExtraHeight: Float = 24.0f

/** Minimum height (dp) of one menu row. */
val MenuItemMinHeight: Float = 44.0f

/** Horizontal padding (dp) of one menu row. */
val MenuItemHorizontalPadding: Float = 16.0f

/**
 * Shows [content] in a glass popup next to [contentBounds]: below the anchor when its center
 * lies in the upper half of the window, above it otherwise.
 */
fun GlassMenuPopup(
    showMenu: Boolean,
    contentBounds: bw2?,
    bounds: Long,
    onDismiss: m92,
    preloadWidth: Float,
    preloadHeight: Float,
    content: pp0,
    composer: ab2,
    changed: Int,
    defaults: Int,
) {
    var width = preloadWidth
    var height = preloadHeight
    composer.e0(238552222)
    // dirty collects one field per parameter from changed. Where the caller left a field at zero,
    // a composer check on the argument picks one of two values, for example 4 or 2 for showMenu.
    // The width and height fields are forced to 0x6000 and 0x30000 when defaults bits 0x10 or 0x20
    // mark those arguments as omitted.
    var dirty = if ((changed and 6) == 0) (if (composer.h(showMenu)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(contentBounds)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(bounds)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onDismiss)) 2048 else 1024)
    }
    val widthDefault = defaults and 0x10
    if (widthDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.d(width)) 16384 else 8192)
    }
    val heightDefault = defaults and 0x20
    if (heightDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.d(height)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(content)) 1048576 else 524288)
    }
    // All work runs only when this check passes; otherwise composer.W() is called instead. Omitted
    // sizes fall back to 220 and 240, the same values GlassMenuListPopup passes.
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (widthDefault != 0) {
            width = 220.0f
        }
        if (heightDefault != 0) {
            height = 240.0f
        }
        // When the menu is hidden, has no anchor, or fw2.a matches bounds against 0L, nothing is
        // shown. A GlassMenuPopupRestart with the current arguments and a last argument of 0 is
        // still stored before returning.
        if (!showMenu || contentBounds == null || fw2.a(bounds, 0L)) {
            val skippedScope = composer.u()
            if (skippedScope != null) {
                skippedScope.d =
                    GlassMenuPopupRestart(showMenu, contentBounds, bounds, onDismiss, width, height, content, changed, defaults, 0)
            }
            return
        }
        val anchorTop = contentBounds.b
        val density = composer.k(gr0.h) as mc1
        val widthPx = density.o0(width)
        var maxHeightPx = density.o0(height + MenuExtraHeight)
        val screenPaddingPx = density.o0(16.0f)
        val anchorGapPx = density.o0(8.0f)
        // The kept MenuPlacement is rebuilt only in these cases: the anchor or window fields in
        // dirty are set, composer.e reports widthPx or maxHeightPx, or the slot read by composer.Q
        // still holds the kq0.a sentinel.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or composer.e(widthPx) or composer.e(maxHeightPx)
        var placement = composer.Q()
        if (invalid || placement === kq0.a) {
            val anchorLeft = contentBounds.a
            val anchorWidth = contentBounds.d()
            val anchorHeight = contentBounds.b()
            // bounds packs the window width in its high 32 bits and the window height in its low
            // 32 bits.
            val screenHeight = (bounds and 0xffffffffL).toInt()
            val anchorCenterY = anchorHeight / 2.0f + anchorTop
            val maxX = (bounds shr 32).toInt() - widthPx - screenPaddingPx
            val anchorCenterX = anchorWidth / 2.0f + anchorLeft
            val widthF = widthPx.toFloat()
            val centeredX = (anchorCenterX - widthF / 2.0f).toInt()
            // x centers the panel on the anchor and then clamps it between the padding and maxX;
            // if maxX does not exceed the padding, x is simply the padding. Example: window width
            // 1080, widthPx 660 and padding 48 give maxX 372. An anchor at left 400 with width 200
            // centers at 500, so centeredX 170 is kept.
            val x =
                if (maxX <= screenPaddingPx) {
                    screenPaddingPx
                } else {
                    ja0.q(centeredX, screenPaddingPx, maxX)
                }
            // The side is chosen by comparing the anchor's center with half the window height.
            // Example: window height 2000, anchor top 300 and height 100 give center 350, which is
            // under 1000, so the panel goes below. Then y = 300 + 100 + 24 (gap) = 424, and
            // maxHeightPx is capped at 2000 - 424 - 48 = 1528.
            val below = anchorCenterY < screenHeight / 2.0f
            val y: Int
            if (below) {
                y = anchorHeight + anchorTop + anchorGapPx
                val room = screenHeight - y - screenPaddingPx
                if (room <= maxHeightPx) {
                    maxHeightPx = room
                }
            } else {
                // Above the anchor, maxHeightPx is capped by the space over the anchor minus the
                // padding. The panel top is pushed down to the padding when the full height would
                // run past it.
                val room = anchorTop - screenPaddingPx
                if (room <= maxHeightPx) {
                    maxHeightPx = room
                }
                var top = anchorTop - anchorGapPx - maxHeightPx
                if (top < screenPaddingPx) {
                    top = screenPaddingPx
                }
                y = top
            }
            // A negative room, as with an anchor pressed against a window edge, becomes a height
            // of 0.
            val clampedHeight = if (maxHeightPx < 0) 0 else maxHeightPx
            // Anchor center relative to the panel, from -1 (left edge) to 1 (right edge).
            val anchorFraction = ja0.p((anchorCenterX - x) / widthF * 2.0f - 1.0f, -1.0f, 1.0f)
            // direction is -1 below the anchor and 1 above it. It is stored with anchorFraction,
            // which is 0 in the example since (500 - 170) / 660 * 2 - 1 = 0, and the placement is
            // passed to composer.n0.
            val direction = if (below) -1.0f else 1.0f
            placement = MenuPlacement(anchorFraction, direction, x, y, clampedHeight, below)
            composer.n0(placement)
        }
        val resolved = placement as MenuPlacement
        var maxHeight = resolved.maxHeight
        // For a panel above the anchor, the height is trimmed again to anchorTop minus the gap and
        // the padding, never below 0. The room kept in the placement subtracted only the padding.
        if (!resolved.below) {
            val min = Math.min(maxHeight, anchorTop - anchorGapPx - screenPaddingPx)
            maxHeight = if (min >= 0) min else 0
        }
        val below = resolved.below
        // Gravity.TOP or Gravity.BOTTOM, combined with Gravity.LEFT.
        val gravity = (if (below) 48 else 80) or 3
        val x = resolved.x
        // Above the anchor, y is measured from the bottom of the window.
        val y = if (below) resolved.y else anchorGapPx + ((bounds and 0xffffffffL).toInt() - anchorTop)
        val elevation = GlassTokens.menuElevation
        val fraction = resolved.anchorFraction
        // The fraction picks the horizontal side of the animation: beyond -0.34 or 0.34 it uses
        // left or right, otherwise center. Below selects the Top styles and above selects the
        // Bottom ones, so the example's centered anchor below gives PlayerGlassAnimMenuTopCenter.
        val animationStyle =
            when {
                below && fraction < -0.34f -> R.style.PlayerGlassAnimMenuTopLeft
                below && fraction > 0.34f -> R.style.PlayerGlassAnimMenuTopRight
                below -> R.style.PlayerGlassAnimMenuTopCenter
                fraction < -0.34f -> R.style.PlayerGlassAnimMenuBottomLeft
                fraction > 0.34f -> R.style.PlayerGlassAnimMenuBottomRight
                else -> R.style.PlayerGlassAnimMenuBottomCenter
            }
        // The panel content receives width, density and the trimmed maxHeight. Its changed value
        // moves onDismiss's dirty field down by 6 into the 0x70 slot and adds 0xc00.
        GlassPopup(
            GlassPopupLayout(gravity, x, y, widthPx, -2, elevation, animationStyle),
            onDismiss,
            false,
            ro6.B(356795297, GlassMenuPanelContent(width, density, maxHeight, content), composer),
            composer,
            0xc00 or ((dirty shr 6) and 0x70),
            4,
        )
    } else {
        composer.W()
    }
    val scope = composer.u() ?: return
    // The restart stored here repeats the resolved width and height, with a last argument of 1
    // instead of the 0 used on the early return.
    scope.d = GlassMenuPopupRestart(showMenu, contentBounds, bounds, onDismiss, width, height, content, changed, defaults, 1)
}

/** Standard popup menu listing [items] with the default panel size. */
fun GlassMenuListPopup(
    showMenu: Boolean,
    contentBounds: bw2?,
    bounds: Long,
    onDismiss: m92,
    preloadWidth: Float,
    preloadHeight: Float,
    items: List<GlassMenuItem>,
    composer: ab2,
    changed: Int,
) {
    var width = preloadWidth
    var height = preloadHeight
    composer.e0(-210613215)
    // Unlike GlassMenuPopup, the showMenu, anchor and bounds fields are always queried and ORed
    // over changed; only onDismiss respects the caller's field.
    val base = (if (composer.h(showMenu)) 4 else 2) or changed or (if (composer.g(contentBounds)) 32 else 16) or
        (if (composer.f(bounds)) 256 else 128)
    val dirty = (if ((changed and 0xc00) == 0) base or (if (composer.i(onDismiss)) 2048 else 1024) else base) or
        // 0x36000 marks width and height as settled, because this wrapper always passes 220 and
        // 240; items is checked with composer.g.
        0x36000 or (if (composer.g(items)) 1048576 else 524288)
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        GlassMenuPopup(
            showMenu,
            contentBounds,
            bounds,
            onDismiss,
            220.0f,
            240.0f,
            ro6.B(2066028382, GlassMenuItemsContent(1, items), composer),
            composer,
            (dirty and 0x1c00) or ((dirty and 0xe) or 0x180000 or (dirty and 0x70) or (dirty and 0x380)) or 0x36000,
            0,
        )
        // The restart stored below records the sizes that were actually used.
        width = 220.0f
        height = 240.0f
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = GlassMenuListPopupRestart(showMenu, contentBounds, bounds, onDismiss, width, height, items, changed)
    }
}

/** One menu row: the item's text, followed by a check icon when it is selected. */
fun GlassMenuItemLabel(item: GlassMenuItem, composer: ab2, changed: Int) {
    val selected = item.isSelected
    composer.e0(-1315892159)
    val dirty = changed or (if (composer.g(item)) 4 else 2)
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val modifier = qt3.s
        val fullWidth = ov5.c(modifier, 1.0f)
        val selectedState: Boolean? = selected
        // The selected argument is true only for a selected item and null otherwise, so an
        // unselected row outside a menu takes the plain clickable path. The row is then sized with
        // MenuItemMinHeight, MenuItemHorizontalPadding and 8.
        val rowModifier =
            jk3.c0(
                ov5.g(
                    ja0.d(withOutsideDismiss(fullWidth, true, 0, if (!selected) null else selectedState, null, item.onClick, composer, 6, 10), 1.0f),
                    MenuItemMinHeight,
                    0.0f,
                    2,
                ),
                MenuItemHorizontalPadding,
                8.0f,
            )
        val verticalAlignment = qm1.W
        // The row node is emitted by hand: the measure policy, locals, key hash and modifier are
        // applied in that order through hu5.f. The same setters are reused for the inner column.
        val rowPolicy = hc5.a(ro6.c, verticalAlignment, composer, 48)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.m()
        val materializedRow = ak5.S(composer, rowModifier)
        composer.g0()
        val nodeFactory = y43.D0
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = ug2.U
        hu5.f(setMeasurePolicy, composer, rowPolicy)
        val setLocals = ug2.T
        hu5.f(setLocals, composer, rowLocals)
        val setKeyHash = ug2.V
        hu5.f(setKeyHash, composer, rowKeyHash)
        hu5.d(composer)
        val setModifier = ug2.S
        hu5.f(setModifier, composer, materializedRow)

        // Text column takes the remaining row width.
        val weight = o53(1.0f, true)
        val columnPolicy = hn0.a(ro6.d, qm1.Y, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val materializedColumn = ak5.S(composer, weight)
        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        hu5.f(setMeasurePolicy, composer, columnPolicy)
        hu5.f(setLocals, composer, columnLocals)
        aw0.r(columnKeyHash, composer, setKeyHash, composer)
        hu5.f(setModifier, composer, materializedColumn)
        val text = item.text
        val textColor = GlassTokens.menuTextColor
        // The text is drawn at size 15 in GlassTokens.menuTextColor, and the check icon below
        // reuses that color.
        pd6.b(text, null, textColor, rz5.d(15), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642)
        composer.c0(1564908903)
        composer.q(false)
        composer.q(true)
        // A selected row adds a spacer of 8 and an icon of size 16 after the text column. Each
        // branch opens its own key with composer.c0 and closes it with composer.q(false).
        if (selected) {
            composer.c0(740211202)
            oz5.a(composer, ov5.m(modifier, 8.0f))
            nq2.a(v97.y(), ov5.i(modifier, 16.0f), textColor, composer, 432, 0)
            composer.q(false)
        } else {
            composer.c0(740483165)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The restart captures item and the original changed value.
        scope.d = RestartLambdas(changed, 20, item)
    }
}

/** Bounds of [coordinates] in screen space, offset by the root view's position on screen. */
fun getViewBoundsOnScreen(coordinates: f43, view: View): z55 {
    val location = IntArray(2)
    // getLocationOnScreen writes the root view's screen x and y into location[0] and location[1].
    view.rootView.getLocationOnScreen(location)
    return zt3.i(coordinates, true).h(location[0].toFloat(), location[1].toFloat())
}

/**
 * Makes a menu row clickable. Outside a glass menu this is a plain clickable (or selectable when
 * [selected] is set); inside one the row registers with the menu controller so a drag can pick it.
 */
fun withOutsideDismiss(
    modifier: tt3,
    enabled: Boolean,
    role: Int,
    selected: Boolean?,
    onLongClick: m92?,
    onClick: m92,
    composer: ab2,
    changed: Int,
    defaults: Int,
): tt3 {
    var isEnabled = enabled
    var roleValue = role
    composer.c0(1170078041)
    // Bits of defaults mark omitted arguments: 1 gives enabled true, 2 gives role 0, 4 gives
    // selected null, and 8 gives onLongClick null.
    if ((defaults and 1) != 0) {
        isEnabled = true
    }
    if ((defaults and 2) != 0) {
        roleValue = 0
    }
    val selectedValue: Boolean? = if ((defaults and 4) != 0) null else selected
    val longClick: m92? = if ((defaults and 8) == 0) onLongClick else null
    // Without a controller, the row uses a remembered interaction source and a press highlight.
    // The highlight lambda is rebuilt whenever the pressed value changes.
    val controller = composer.k(LocalGlassMenuState) as GlassMenuController?
    val empty: gi = kq0.a
    if (controller == null) {
        composer.c0(-159358698)
        var source = composer.Q()
        if (source === empty) {
            source = qy3()
            composer.n0(source)
        }
        val interactionSource = source as qy3
        val pressed = p07.o(interactionSource, composer)
        val pressedChanged = composer.g(pressed)
        var highlight = composer.Q()
        if (pressedChanged || highlight === empty) {
            highlight = PressStateLambdas(pressed, 4)
            composer.n0(highlight)
        }
        val base = wz0.j(modifier, highlight as o92)
        val result =
            if (selectedValue != null) {
                u27.S(base, selectedValue, interactionSource, isEnabled, kb5(roleValue), onClick)
            } else {
                re.n(base, interactionSource, null, isEnabled, kb5(roleValue), onClick, 8)
            }
        composer.q(false)
        composer.q(false)
        return result
    }
    composer.c0(-158602391)
    composer.q(false)
    // Inside a menu, one GlassMenuItemHandle is remembered per call site; it starts enabled with a
    // NoOpLambdas click. ItemHandleUpdate is built from isEnabled, onClick and longClick and
    // handed to p51.j.
    var handle = composer.Q()
    if (handle === empty) {
        val created = GlassMenuItemHandle()
        handle = created
        created.enabled = true
        created.onClick = NoOpLambdas(28)
        composer.n0(handle)
    }
    val itemHandle = handle as GlassMenuItemHandle
    val handleChanged = composer.i(itemHandle)
    // Each argument's field in changed decides whether it counts as changed. For enabled, the
    // field 0x00 xors to 48, which is over 32, so composer.h is asked. The field 0x20 counts as
    // changed without asking. The field 0x10 xors to exactly 32 and counts as unchanged.
    val enabledBits = (changed and 0x70) xor 0x30
    val enabledChanged = ((enabledBits > 32 && composer.h(isEnabled)) || (changed and 0x30) == 32) or handleChanged
    val clickBits = (0x70000 and changed) xor 0x30000
    val clickChanged = enabledChanged or ((clickBits > 131072 && composer.g(onClick)) || (changed and 0x30000) == 131072)
    val longClickBits = (0xe000 and changed) xor 0x6000
    val longClickChanged = (longClickBits > 16384 && composer.g(longClick)) || (changed and 0x6000) == 16384
    val updateChanged = clickChanged or longClickChanged
    var updater = composer.Q()
    if (updateChanged || updater === empty) {
        updater = ItemHandleUpdate(itemHandle, isEnabled, onClick, longClick)
        composer.n0(updater)
    }
    p51.j(updater as m92, composer)
    // The registration is rebuilt when the controller or the handle changes, and p51.b receives
    // the controller and handle along with it.
    val registrationChanged = composer.g(controller) or composer.i(itemHandle)
    var registration = composer.Q()
    if (registrationChanged || registration === empty) {
        registration = ControllerItemRegistration(controller, itemHandle, 3)
        composer.n0(registration)
    }
    p51.b(controller, itemHandle, registration as o92, composer)
    val trackerChanged = composer.i(itemHandle)
    var tracker = composer.Q()
    if (trackerChanged || tracker === empty) {
        // The handle-bound ItemModifierLambdas is applied to modifier through pv2.I and is rebuilt
        // only with a new handle.
        tracker = ItemModifierLambdas(18, itemHandle)
        composer.n0(tracker)
    }
    val tracked = pv2.I(modifier, tracker as o92)
    // Semantics are rebuilt when any of role, selected, enabled, onClick or onLongClick changes,
    // each judged from its changed field as shown above.
    val semanticsChanged =
        (((((changed and 0x380) xor 0x180) > 256) && composer.e(roleValue)) || (changed and 0x180) == 256) or
            (((((changed and 0x1c00) xor 0xc00) > 2048) && composer.g(selectedValue)) || (changed and 0xc00) == 2048) or
            ((enabledBits > 32 && composer.h(isEnabled)) || (changed and 0x30) == 32) or
            ((clickBits > 131072 && composer.g(onClick)) || (changed and 0x30000) == 131072) or
            ((longClickBits > 16384 && composer.g(longClick)) || (changed and 0x6000) == 16384)
    var semantics = composer.Q()
    if (semanticsChanged || semantics === empty) {
        val block = ItemSemanticsBlock(roleValue, selectedValue, isEnabled, longClick, onClick)
        composer.n0(block)
        semantics = block
    }
    val result = ui5.b(tracked, true, semantics as o92)
    composer.q(false)
    return result
}

/**
 * Each of the four coordinates is truncated toward zero by toInt, so 10.9 becomes 10 and -0.5
 * becomes 0.
 */
fun z55.toIntRect(): bw2 = bw2(
    this.a.toInt(),
    this.b.toInt(),
    this.c.toInt(),
    this.d.toInt(),
)

/**
 * Follows the pointer [pointerId] until it is released or gone. On release the hovered item
 * (or, failing that, the pressed one) is clicked; moving farther than [touchSlop] from the press
 * position resets the controller.
 */
suspend fun i86.awaitPopupAnchor(
    controller: GlassMenuController,
    pointerId: Long,
    touchSlop: Float,
): Boolean {
    while (true) {
        // Each pass takes the next event from b(ov4.Initial) and looks for the change whose id
        // matches pointerId through wz0.m.
        val change =
            (b(ov4.Initial) as nv4)
                .a
                .firstOrNull { wz0.m((it as tv4).a, pointerId) } as tv4?
        if (change == null) {
            // If the pointer is no longer reported, tracking ends without any click.
            controller.reset()
            return true
        }
        // When d is false, a tracked gesture clicks the hovered item, or else the pressed one,
        // which is first made the hovered item. The controller is reset before onClick runs, and
        // every exit returns true.
        if (!change.d) {
            if (controller.isTracking) {
                var target: GlassMenuItemHandle? = controller.hoveredItem
                if (target == null) {
                    target = controller.pressedItem
                    if (target != null) {
                        controller.setHoveredItem(target)
                    }
                }
                controller.reset()
                target?.onClick?.b()
            }
            return true
        }
        val position = change.c
        // Moving farther than touchSlop from pressPosition resets the controller, but the loop
        // keeps following the pointer until it ends.
        if (controller.isTracking && o54.c(o54.d(position, controller.pressPosition)) > touchSlop) {
            controller.reset()
        }
    }
}
