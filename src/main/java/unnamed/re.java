package unnamed;

/** The controls' header (back and the titles) and the episode line under the title. */
public final class re {
    /** "S1E2 · title", with the parts that are known; null when none is. */
    public static String m(ep4 media, String episodeTitle, Integer seasonNumber, Integer episodeNumber) {
        String number = seasonNumber != null && episodeNumber != null ? "S" + seasonNumber + "E" + episodeNumber
                : episodeNumber != null ? "E" + episodeNumber : null;
        if (episodeTitle == null || u36.L(episodeTitle)) return number;
        return number == null ? episodeTitle : number + " · " + episodeTitle;
    }

    /** Compose's clickable modifier, under this name too: the node runs onClick when tapped. */
    public static tt3 n(tt3 modifier, qy3 source, Object indication, boolean enabled, kb5 role, m92 onClick, int defaults) {
        return modifier.d(new tt3() {
            @Override
            public void apply(android.view.View view) {
                view.setEnabled(enabled);
                view.setOnClickListener(clicked -> onClick.b());
            }
        });
    }

    public static void g(ep4 media, m92 onBack, m92 onInfo, m92 onFavorite, m92 onShare, m92 onDownload, m92 onAspectRatio, o92 onOption, o92 onToggle, o92 onSelect, m92 onCast, m92 onMore, String label, Object icon, boolean showTitle, boolean showSubtitle, boolean showDetail, boolean wide, String title, String subtitle, String detail, o92 onAction, boolean expanded, ab2 composer, int changed, int changed1, int changed2) {
        composer.e0(-1290011478);
        bn5.g(0.0F, 0, 0, onBack, wz0.b, composer, null, "Back", false, false);
        bn5.g(0.0F, 0, 0, onMore, wz0.b, composer, null, "More", false, false);
        String[] lines = {showTitle ? title : null, showSubtitle ? subtitle : null, showDetail ? detail : null};
        for (String line : lines) {
            if (line != null) pd6.b(line, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, yu4.C, composer, 0, 0, 0);
        }
        composer.u();
    }
}
