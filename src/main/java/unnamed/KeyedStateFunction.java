/*
 * Modifier factory for a Composer. It remembers a ClipTransformer built from a composition-local
 * value, the provider Task and the enabled flag, then applies it to the receiver Modifier2.
 */
package unnamed;

public final class KeyedStateFunction implements ContentRenderer {
    public final Task provider;

    public final boolean enabled;

    public KeyedStateFunction(Task provider, boolean enabled) {
        this.provider = provider;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final Modifier2 receiver = (Modifier2) p1;
        Composer $composer = (Composer) p2;
        ((Integer) p3).getClass();
        $composer.startGroup(-196777734);
        long localValue = ((LocalHolder) $composer.consume(LocalRegistry.LOCAL_KEY)).value;
        // The changed results are joined with | rather than ||, so each input is recorded with the
        // composer on every call. A new ClipTransformer is built when any input changed or nothing
        // is remembered yet.
        boolean enabled$updated = $composer.changed(localValue);
        Task provider = this.provider;
        boolean enabled$updated_1 = enabled$updated | $composer.changed(provider);
        boolean enabled = this.enabled;
        boolean enabled$updated_2 = enabled$updated_1 | $composer.changed(enabled);
        Object it = $composer.rememberedValue();
        if (enabled$updated_2 || it == ComposerConstants.EMPTY) {
            it = new ClipTransformer(localValue, provider, enabled);
            $composer.updateRememberedValue(it);
        }
        ActionFunction2 factory = (ActionFunction2) it;
        Modifier2 modifier = CollectionUtil.applyModifier(receiver, factory);
        // This endGroup closes the startGroup opened at the top, and both run on the only path
        // through invoke.
        $composer.endGroup(false);
        return modifier;
    }
}
