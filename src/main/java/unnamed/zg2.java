package unnamed;

/** The seek bar's heatmap: one value per slice of the duration. */
public final class zg2 {
    public final float[] a;

    public zg2(float[] a) {
        this.a = a;
    }
}
