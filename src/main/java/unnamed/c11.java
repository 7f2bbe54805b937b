package unnamed;

/** The seek bar's heatmap: it is only drawn, and nothing is drawn here. */
public final class c11 {
    public static void a(zg2 heatmap, tt3 modifier, ab2 composer, int changed) {
    }
}
