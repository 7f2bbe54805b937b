/*
 * Captures every argument for one PlaybackOptions call and replays that call each time it is
 * invoked with a Composer and an Integer. All fields are final and are set only in the
 * constructor, so every invocation passes the same 23 stored values in constructor order. The last
 * three integer hints are passed through CertUtil.clampSize at invoke time rather than at
 * construction. The Composer comes from the first argument, the Integer argument is only checked,
 * and the result is always Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

/** Re-invokes PlaybackOptions with the captured arguments. */
public final class ContentInvokable implements SuspendFunction2 {

    public final boolean showSpeed;
    public final boolean showDuration;
    public final boolean showVolume;
    public final boolean showTitle;
    /**
     * iconSize and iconSpacing reach PlaybackOptions unchanged, unlike the three integer hints at
     * the end.
     */
    public final int iconSize;
    public final int iconSpacing;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final boolean visible;
    public final Task leadingIcon;
    public final Task trailingIcon;
    public final Task prefix;
    public final Task suffix;
    public final Task background;
    public final Task foreground;
    public final Task border;
    public final Task shadow;
    public final Task overlay;
    public final ActionFunction2 startPadding;
    public final ActionFunction2 endPadding;
    public final ActionFunction2 topPadding;
    public final ActionFunction2 bottomPadding;
    /**
     * widthHint, heightHint and elevation are never passed raw; invoke clamps each one, and it
     * sets the lowest bit of widthHint before clamping.
     */
    public final int widthHint;
    public final int heightHint;
    public final int elevation;

    public ContentInvokable(
            boolean showSpeed,
            boolean showDuration,
            boolean showVolume,
            boolean showTitle,
            int iconSize,
            int iconSpacing,
            boolean enabled,
            boolean checked,
            boolean selected,
            boolean visible,
            Task leadingIcon,
            Task trailingIcon,
            Task prefix,
            Task suffix,
            Task background,
            Task foreground,
            Task border,
            Task shadow,
            Task overlay,
            ActionFunction2 startPadding,
            ActionFunction2 endPadding,
            ActionFunction2 topPadding,
            ActionFunction2 bottomPadding,
            int widthHint,
            int heightHint,
            int elevation
    ) {
        this.showSpeed = showSpeed;
        this.showDuration = showDuration;
        this.showVolume = showVolume;
        this.showTitle = showTitle;
        this.iconSize = iconSize;
        this.iconSpacing = iconSpacing;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.visible = visible;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.background = background;
        this.foreground = foreground;
        this.border = border;
        this.shadow = shadow;
        this.overlay = overlay;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.widthHint = widthHint;
        this.heightHint = heightHint;
        this.elevation = elevation;
    }

    /**
     * The first argument must be a Composer, or the cast throws ClassCastException. The second
     * must be a non-null Integer, since it is cast and has getClass called on it, but its value is
     * never read.
     */
    @Override
public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();

        // OR-ing with 1 forces the lowest bit on before clamping: a widthHint of 4 becomes 5,
        // while 5 stays 5, so only even values change.
        int $changed$iv = CertUtil.clampSize(widthHint | 1);
        // heightHint and elevation are clamped without any bit change.
        int $default = CertUtil.clampSize(heightHint);
        int $depth = CertUtil.clampSize(elevation);

        // The 23 stored fields go first in constructor order, then the Composer, then the three
        // clamped values, which fill the last three parameters.
        PlayerScreenKt.PlaybackOptions(
                this.showSpeed,
                this.showDuration,
                this.showVolume,
                this.showTitle,
                this.iconSize,
                this.iconSpacing,
                this.enabled,
                this.checked,
                this.selected,
                this.visible,
                this.leadingIcon,
                this.trailingIcon,
                this.prefix,
                this.suffix,
                this.background,
                this.foreground,
                this.border,
                this.shadow,
                this.overlay,
                this.startPadding,
                this.endPadding,
                this.topPadding,
                this.bottomPadding,
                $composer,
                $changed$iv,
                $default,
                $depth
        );

        // The call itself yields nothing, so Unit.INSTANCE is returned as the function's value.
        return Unit.INSTANCE;
    }
}
