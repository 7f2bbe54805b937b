/*
 * Builds the player controls' buttons: g composes one clickable node that holds its icon, and the
 * helpers m, l, f, e and c call g with a fixed description and the wz0.b icon. r and q return the
 * modifier they are given.
 */
package unnamed;

/** The controls' buttons: each is a clickable view labelled with its description, holding its icon content. */
public final class bn5 {
    public static void g(float size, int changed, int defaults, m92 onClick, pp0 icon, ab2 composer, tt3 modifier, String description, boolean selected, boolean small) {
        composer.g0();
        // The supplier creates a new node from the host's context. The click listener runs onClick
        // and drops its return value.
        ab2.Node button = composer.view(() -> new ab2.Node(composer.host.getContext()));
        button.setContentDescription(description);
        button.setOnClickListener(view -> onClick.b());
        if (modifier != null) modifier.apply(button);
        // The button is pushed before icon.c runs, and s closes it afterwards, so the icon content
        // is composed between the two calls.
        composer.push(button);
        icon.c(composer, 0);
        composer.s();
    }

    public static void m(m92 onRewind, tt3 modifier, ab2 composer, int changed) {
        g(0.0F, changed, 0, onRewind, wz0.b, composer, modifier, "Rewind", false, false);
    }

    public static void l(m92 onPrevious, tt3 modifier, ab2 composer, int changed) {
        g(0.0F, changed, 0, onPrevious, wz0.b, composer, modifier, "Previous", false, false);
    }

    public static void f(int changed, m92 onPlayPause, ab2 composer, tt3 modifier, boolean isPlaying) {
        // The label names the action a tap performs: while playing it is "Pause", otherwise
        // "Play".
        g(0.0F, changed, 0, onPlayPause, wz0.b, composer, modifier, isPlaying ? "Pause" : "Play", false, false);
    }

    public static void e(m92 onNext, tt3 modifier, ab2 composer, int changed) {
        g(0.0F, changed, 0, onNext, wz0.b, composer, modifier, "Next", false, false);
    }

    public static void c(m92 onFastForward, tt3 modifier, ab2 composer, int changed) {
        g(0.0F, changed, 0, onFastForward, wz0.b, composer, modifier, "Fast forward", false, false);
    }

    public static tt3 r(tt3 modifier) {
        return modifier;
    }

    /** Compose's clip, under this name too: nothing is drawn here, so it keeps the modifier. */
    public static tt3 q(tt3 modifier, Object shape) {
        return modifier;
    }
}
