package unnamed;

import kotlin.jvm.functions.Function3;

/** The controls' icons, as composable content: nothing is drawn here; k shows a character as text. */
public final class wz0 {
    public static final pp0 b = new pp0(null), c = new pp0(null), d = new pp0(null), e = new pp0(null), f = new pp0(null), g = new pp0(null),
            h = new pp0(null), i = new pp0(null), j = new pp0(null), l = new pp0(null), m = new pp0(null), n = new pp0(null), o = new pp0(null),
            p = new pp0(null), q = new pp0(null);
    public static final pp0 k = new pp0((Function3<Object, Object, Object, Object>) (character, composer, changed) -> {
        pd6.b(String.valueOf(character), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, yu4.B, (ab2) composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    });

    /** Compose's drawBehind, under this name too: nothing is drawn here. */
    public static tt3 j(tt3 modifier, o92 onDraw) {
        return modifier;
    }

    /** Compose's PointerId equality, under this name too. */
    public static boolean m(long id, long other) {
        return id == other;
    }
}
