/*
 * Picks audio or subtitle track ids by language. matchesLanguage passes both codes through
 * StringSearchUtil.Y, lowercases them in the root locale and treats an empty result as absent. It
 * accepts the codes when they are equal or when both appear in one of the equivalence sets. Each
 * finder tries the preferred code first, and only when usePreferred is set, the code is non-null
 * and StringSearchUtil.G is false for it. It then tries the fallback under the same non-null and G
 * checks. It returns the id of the first track in list order whose language matches, or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleMatcher {
    /**
     * Five sets of codes, each set counting as one language; membership is tested on the
     * normalized codes.
     */
    public static final List equivalentLanguageSets = ListFactory.X(new Set[]{StateFlowSymbols.C(new String[]{"", "", ""}), StateFlowSymbols.C(new String[]{"", "", "", ""}), StateFlowSymbols.C(new String[]{"", "", ""}), StateFlowSymbols.C(new String[]{"", "", ""}), StateFlowSymbols.C(new String[]{"", "", ""})});

    /**
     * A null language never matches; a null other throws NullPointerException at the next line.
     */
    public static boolean matchesLanguage(String language, String other) {
        other.getClass();
        if (language != null) {
            String trimmed = StringSearchUtil.Y(language).toString();
            if (trimmed == null) {
                return false;
            }
            // Locale.ROOT keeps lowercasing independent of the device locale, so it does not
            // follow locale-specific rules such as the Turkish dotless i.
            Locale loc = Locale.ROOT;
            String normalized = trimmed.toLowerCase(loc);
            normalized.getClass();
            // An empty code becomes null so it fails below instead of matching another empty code.
            if (normalized.length() <= 0) {
                normalized = null;
            }
            if (normalized == null) {
                return false;
            }
            String lowerCase = StringSearchUtil.Y(other).toString().toLowerCase(loc);
            lowerCase.getClass();
            String otherNormalized = lowerCase.length() > 0 ? lowerCase : null;
            if (otherNormalized == null) {
                return false;
            }
            // Codes that are equal after normalization match without the sets being consulted.
            if (normalized.equals(otherNormalized)) {
                return true;
            }
            // different codes still match when they fall in one equivalence set
            Iterator iterator = equivalentLanguageSets.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return false;
                }
                Object item = iterator.next();
                Set set = (Set)item;
                // Both codes must be in the same set; a code in one set and a code in another set
                // do not match.
                if (set.contains(normalized) && set.contains(otherNormalized)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Audio variant: the list is walked with an iterator and the first AudioTrack whose language
     * matches wins, so earlier tracks take priority.
     */
    public static Integer findMatchingId(List list, String preferred, String fallback, boolean usePreferred) {
        list.getClass();
        // An empty list returns null without either language being inspected.
        if (!list.isEmpty()) {
            if (usePreferred && preferred != null && !StringSearchUtil.G(preferred)) {
                Iterator iterator = list.iterator();
                Object item;
                while (true) {
                    if (!iterator.hasNext()) {
                        // With no match, item stays null, so control falls through to the fallback
                        // pass.
                        item = null;
                        break;
                    }

                    item = iterator.next();
                    if (LocaleMatcher.matchesLanguage(((AudioTrack)item).language, preferred)) {
                        break;
                    }
                }

                AudioTrack audioTrack = (AudioTrack)item;
                if (audioTrack != null) {
                    return audioTrack.id;
                }
            }

            // Runs when the preferred pass was skipped or found nothing; e.g. if the preferred
            // code matches no track and the fallback matches the second track, that track's id is
            // returned.
            if (fallback != null && !StringSearchUtil.G(fallback)) {
                Iterator iterator1 = list.iterator();
                Object item1;
                while (true) {
                    if (!iterator1.hasNext()) {
                        item1 = null;
                        break;
                    }

                    item1 = iterator1.next();
                    if (LocaleMatcher.matchesLanguage(((AudioTrack)item1).language, fallback)) {
                        break;
                    }
                }

                AudioTrack audioTrack1 = (AudioTrack)item1;
                if (audioTrack1 != null) {
                    return audioTrack1.id;
                }
            }
        }

        // Null means the list was empty or no track matched either code.
        return null;
    }

    /**
     * Subtitle variant with the same preferred-then-fallback order, but it walks the ArrayList by
     * index instead of with an iterator.
     */
    public static Integer findMatchingSubtitleId(ArrayList list, String preferred, String fallback, boolean usePreferred) {
        if (!list.isEmpty()) {
            if (usePreferred && preferred != null && !StringSearchUtil.G(preferred)) {
                int size = list.size();
                int index = 0;
                Object item;
                while (true) {
                    // Reaching size without a break means no subtitle track matched the preferred
                    // code.
                    if (index >= size) {
                        item = null;
                        break;
                    }

                    item = list.get(index);
                    if (LocaleMatcher.matchesLanguage(((SubtitleTrack)item).language, preferred)) {
                        break;
                    }

                    ++index;
                }

                SubtitleTrack subtitleTrack = (SubtitleTrack)item;
                if (subtitleTrack != null) {
                    return subtitleTrack.id;
                }
            }

            if (fallback != null && !StringSearchUtil.G(fallback)) {
                int size1 = list.size();
                int index1 = 0;
                Object item1;
                while (true) {
                    if (index1 >= size1) {
                        item1 = null;
                        break;
                    }

                    item1 = list.get(index1);
                    if (LocaleMatcher.matchesLanguage(((SubtitleTrack)item1).language, fallback)) {
                        break;
                    }

                    ++index1;
                }

                SubtitleTrack subtitleTrack1 = (SubtitleTrack)item1;
                if (subtitleTrack1 != null) {
                    return subtitleTrack1.id;
                }
            }
        }

        return null;
    }
}
