package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The details card's colours, its rating row and its cast list. */
public final class DetailSheet {
    public static final long labelColor = Colors.colorFromArgb(0xB3FFFFFFL);
    public static final long summaryColor = Colors.colorFromArgb(0xD9FFFFFFL);
    public static final long buttonColor = Colors.colorFromArgb(0x33FFFFFFL);

    private DetailSheet() {
    }

    /** The rating out of ten, when there is one, then the subtitle (the release date), when there is one. */
    public static void ratingRow(Double rating, String subtitle, StringResolver info, Composer composer, int changed) {
        composer.startReplaceGroup(-1907301542);
        String score = rating == null || rating.isNaN() ? info.get("noRating", "\u6682\u65e0\u8bc4\u5206")
                : String.format(Locale.ROOT, "\u2605 %.1f", rating);
        TextViews.text(subtitle == null ? score : score + "  \u00b7  " + subtitle, null, labelColor, Units.sp(13), TextWeight.LABEL,
                0L, null, 0L, 2, false, 1, 0, null, composer, 0, 0, 0);
        composer.endGroup(false);
    }

    /** One line a cast member: the name and, when known, the role (avatars are drawn with the headers, by the UI engine). */
    public static void castList(List actors, Map avatars, Composer composer, int changed) {
        composer.startReplaceGroup(-1530926211);
        for (CastMember member : (List<CastMember>) actors) {
            TextViews.text(member.character == null ? member.name : member.name + " \u00b7 " + member.character, null, Colors.FOREGROUND,
                    Units.sp(13), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 0, 0);
        }
        composer.endGroup(false);
    }
}
