package unnamed;

/** An option's position callback: hands the option's layout coordinates to the menu that opens there. */
public final class mr implements o92 {
    public final int kind;
    public final o92 target;

    public mr(int kind, o92 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object coordinates) {
        return target.a(coordinates);
    }
}
