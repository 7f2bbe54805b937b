/*
 * Captures eight content settings. When invoked with a Composer and an integer flag value, it
 * either renders them through ContentLayout.renderContent or calls the composer's W method
 * instead.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda2 implements SuspendFunction2 {
    public final ContentSource source;
    public final ContentModifier modifier;
    public final ContentStyle style;
    public final ContentShape shape;
    public final ContentTypography typography;
    public final long duration;
    public final float elevation;
    public final ContentAction onAction;

    public ContentLambda2(ContentSource source,
                          ContentModifier modifier,
                          ContentStyle style,
                          ContentShape shape,
                          ContentTypography typography,
                          long duration,
                          float elevation,
                          ContentAction onAction) {
        this.source = source;
        this.modifier = modifier;
        this.style = style;
        this.shape = shape;
        this.typography = typography;
        this.duration = duration;
        this.elevation = elevation;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Number number = (Number) arg2;
        // Bit 0 of the flags, and whether the low two bits differ from 2, go to composer.T. Flags
        // 2 give (0, false) and flags 3 give (1, true). Rendering happens only on a true result,
        // with the captured fields, the composer and the constant 384.
        if (composer.T(number.intValue() & 1, (number.intValue() & 3) != 2)) {
            ContentLayout.renderContent(source, modifier, style, shape, typography, duration, elevation, onAction,
                    composer, 384);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
