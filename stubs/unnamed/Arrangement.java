// Replaces Compose's empty Modifier (the companion every chain starts from).
package unnamed;

public final class Arrangement implements Modifier2 {
    public static final Arrangement INSTANCE = new Arrangement();

    @Override
    public Object fold(SuspendFunction2 operation, Object initial) {
        return initial;
    }

    @Override
    public boolean any(ActionFunction2 predicate) {
        return false;
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        return other;
    }
}
