/*
 * Holds the arguments of one ContentComposable.content call so it can be rerun with only a
 * Composer; invoke checks that its second argument is an Integer and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements Callback2 {

    public final boolean enabled;
    public final ContentState state;
    public final EventCallback onAction;
    public final float threshold;
    public final EventCallback onChange;
    public final Callback0 leading;
    public final Callback0 trailing;
    public final Callback0 content;

    public ContentLambda(boolean enabled, ContentState state, EventCallback onAction, float threshold, EventCallback onChange, Callback0 leading, Callback0 trailing, Callback0 content, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.onAction = onAction;
        this.threshold = threshold;
        this.onChange = onChange;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();

        // The caller's changed value is not passed on; the fixed value from
        // ChangedFlags.update(24577) is used on every call.
        ContentComposable.content(enabled, state, onAction, threshold, onChange, leading, trailing, content, (Composer) composer, ChangedFlags.update(24577));

        return Unit.INSTANCE;
    }
}
