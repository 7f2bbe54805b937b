// Replaces Compose's TextForegroundStyle, inlined under another name: a solid colour or a brush with its alpha.
package unnamed;

public abstract class Stop {
    public abstract long color();

    public abstract float alpha();

    public abstract Brush brush();

    public static final class Solid extends Stop {
        public final long value;

        public Solid(long value) {
            this.value = value;
        }

        @Override
        public long color() {
            return value;
        }

        @Override
        public float alpha() {
            return Color2.getAlpha(value);
        }

        @Override
        public Brush brush() {
            return null;
        }
    }
}
