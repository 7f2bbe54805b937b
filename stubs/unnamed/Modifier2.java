// Replaces Compose's Modifier: an ordered chain of elements that fold walks outer first.
package unnamed;

/**
 * Only Compose's foldIn (as fold) and any are kept, while Compose's Modifier also has foldOut and
 * all.
 */
public interface Modifier2 {
    Object fold(SuspendFunction2 operation, Object initial);

    boolean any(ActionFunction2 predicate);

    default Modifier2 then(Modifier2 other) {
        return other == Arrangement.INSTANCE ? this : new Combined(this, other);
    }

    final class Combined implements Modifier2 {
        public final Modifier2 outer;
        public final Modifier2 inner;

        public Combined(Modifier2 outer, Modifier2 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object fold(SuspendFunction2 operation, Object initial) {
            return inner.fold(operation, outer.fold(operation, initial));
        }

        @Override
        public boolean any(ActionFunction2 predicate) {
            return outer.any(predicate) || inner.any(predicate);
        }
    }
}
