// Replaces Compose's TextForegroundStyle.Unspecified, inlined under another name: no colour and no brush.
package unnamed;

public final class UnspecifiedStop extends Stop {
    public static final UnspecifiedStop INSTANCE = new UnspecifiedStop();

    @Override
    public long color() {
        return Color2.Unspecified;
    }

    @Override
    public float alpha() {
        return Float.NaN;
    }

    @Override
    public Brush brush() {
        return null;
    }
}
