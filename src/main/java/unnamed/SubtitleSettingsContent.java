/*
 * Renders the subtitle settings panel as a composable lambda taking a layout scope, a composer and
 * a changed-flags int. It emits one layout node with top-start alignment, draws a gray background
 * box tied to the loader, and then shows SubtitleSettingsBody under enter and exit callbacks,
 * visible according to enabled. The composer calls run in a fixed order around the node: the g0
 * call before it is set up, and the q(true) call after all of its content.
 */
package unnamed;

import kotlin.Unit;

public final class SubtitleSettingsContent implements ContentRenderer {
    public final String label;
    public final float scale;
    public final FallbackLoader loader;
    public final boolean enabled;
    public final ContentLambda content;

    public SubtitleSettingsContent(final FallbackLoader m, final boolean b, final String s, final float n, final ContentLambda content) {
        this.loader = m;
        this.enabled = b;
        this.label = s;
        this.scale = n;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutScope layoutScope = (LayoutScope)o;
        final b82 composer = (b82)o2;
        final int intValue = (int)o3;
        layoutScope.getClass();
        // The first argument is bit 0x1 of the flags; the second is true unless the bits in 0x11
        // equal exactly 0x10, so 0x10 gives false and 0x11 gives true.
        if (!composer.T(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            composer.W();
            return Unit.INSTANCE;
        }
        final qu1 baseModifier = Dispatch.main;
        final LayoutPolicy layoutPolicy = ComposeHelpers.resolveLocal(PlatformHelper.ALIGN_TOP_START, false);
        // Hash of the composer's T value, stored on the node below.
        final int hashCode = Long.hashCode(composer.T);
        final RecomposeInfo recomposeScope = composer.m();
        final Modifier2 resolve = ModifierUtil.resolve(composer, baseModifier);
        DefaultStyles.INSTANCE.getClass();
        composer.g0();
        // Which of the two calls runs depends on composer.S; either way the node's setters follow.
        if (composer.S) {
            composer.l(ComposerEvents.NODE_FACTORY);
        }
        else {
            composer.q0();
        }
        // The setters run in this order, with ComposerUtil.end between the key hash and the
        // modifier.
        ComposerUtil.set(DisplayHelper.SET_LAYOUT_POLICY, composer, layoutPolicy);
        ComposerUtil.set(DisplayHelper.SET_RECOMPOSE_INFO, composer, recomposeScope);
        ComposerUtil.set(DisplayHelper.SET_KEY_HASH, composer, hashCode);
        ComposerUtil.end(composer);
        ComposerUtil.set(DisplayHelper.SET_MODIFIER, composer, resolve);
        final PlatformHelper defaultHelper = PlatformHelper.DEFAULT;
        Object collector;
        // A new collector is built with HashUtil.create only when composer.Q() returns
        // ComposerConstants.EMPTY.
        if ((collector = composer.Q()) == ComposerConstants.EMPTY) {
            collector = HashUtil.create(composer);
        }
        final iu3 interactions = (iu3)collector;
        ComposeHelpers.emptyBox(FlowHelper.collectAsState(Modifiers.withStyle(baseModifier, PlayerStyles.colorGrayDark, ComposeUtils.layoutHolder), interactions, null, false, this.loader, 28), composer, 0);
        Object updateValue;
        // Each of the two reads makes a new ActionDispatcher(7) only on EMPTY and passes it to
        // composer.n0.
        if ((updateValue = composer.Q()) == ComposerConstants.EMPTY) {
            updateValue = new ActionDispatcher(7);
            composer.n0(updateValue);
        }
        final en1 enter = Callbacks.enter((ActionFunction2)updateValue);
        Object updateValue2;
        if ((updateValue2 = composer.Q()) == ComposerConstants.EMPTY) {
            updateValue2 = new ActionDispatcher(7);
            composer.n0(updateValue2);
        }
        final op1 exit = Callbacks.exit((ActionFunction2)updateValue2);
        final AlignmentSpec alignCenterEnd = PlatformHelper.ALIGN_CENTER_END;
        // The enabled flag, the center-end alignment and both callbacks go to BaseProcessor.launch
        // together with a lambda that builds SubtitleSettingsBody from the label, loader, scale
        // and content.
        BaseProcessor.launch(this.enabled, defaultHelper.applyAlignment(Arrangement.INSTANCE, alignCenterEnd), enter, exit, null, TextWidgets.rememberLambda(1773375636, new SubtitleSettingsBody(this.label, this.loader, this.scale, this.content), composer), composer, 200064, 16);
        // Runs after all content of the node is emitted.
        composer.q(true);
        return Unit.INSTANCE;
    }
}
