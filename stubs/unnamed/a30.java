// Stand-in for the back event (androidx.activity.BackEventCompat) that a predictive back gesture hands to the Flutter fragment.
package unnamed;

public final class a30 {
    public final float progress;

    public a30(float progress) {
        this.progress = progress;
    }
}
