package unnamed;

/** Blocks for the controls: kind 14 swallows the pointer input of hidden controls; kind 15 is a digit's transition (nothing is animated here). */
public final class da4 implements o92 {
    public final int kind;

    public da4(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(Object value) {
        return kind == 14 ? kotlin.Unit.INSTANCE : null;
    }
}
