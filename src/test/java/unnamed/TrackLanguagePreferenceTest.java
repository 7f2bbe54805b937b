package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The audio and subtitle tracks a kernel picks by language when a file starts (LocaleMatcher, as
 * ExoKernel and MdkPlayerCore call it: the remembered language, the preferred language, and
 * whether remembering is on).
 */
public class TrackLanguagePreferenceTest {
    private static AudioTrack audio(int id, String language) {
        return new AudioTrack(id, 2, "a" + id, language, "aac", false, "");
    }

    private static SubtitleTrack subtitle(int id, String language) {
        return new SubtitleTrack(id, "s" + id, language, "ass", false, false, null, "", "");
    }

    // The remembered language comes first while remembering is on, else the preferred one; codes
    // match trimmed and in any case, the first matching track wins, and a blank or unmatched
    // language falls through.
    @Test
    public void audioFollowsTheRememberedThenThePreferredLanguage() {
        List<AudioTrack> tracks = Arrays.asList(audio(4, ""), audio(5, "jpn"), audio(6, " ENG "), audio(7, "eng"));
        assertEquals(Integer.valueOf(6), LocaleMatcher.findMatchingId(tracks, "eng", "jpn", true));
        assertEquals(Integer.valueOf(5), LocaleMatcher.findMatchingId(tracks, "eng", "jpn", false));
        assertEquals(Integer.valueOf(5), LocaleMatcher.findMatchingId(tracks, "fre", " JPN", true));
        assertEquals(Integer.valueOf(5), LocaleMatcher.findMatchingId(tracks, "  ", "jpn", true));
        assertNull(LocaleMatcher.findMatchingId(tracks, null, "ger", true));
        assertNull(LocaleMatcher.findMatchingId(tracks, " ", "", true));
    }

    // A subtitle is named by its track id, not by its place in the list.
    @Test
    public void subtitlesAreNamedByTrackId() {
        ArrayList<SubtitleTrack> tracks = new ArrayList<>(Arrays.asList(subtitle(10, "chi"), subtitle(12, "Eng"), subtitle(11, "jpn")));
        assertEquals(Integer.valueOf(12), LocaleMatcher.findMatchingSubtitleId(tracks, "eng", "jpn", true));
        assertEquals(Integer.valueOf(11), LocaleMatcher.findMatchingSubtitleId(tracks, "eng", "jpn", false));
        assertNull(LocaleMatcher.findMatchingSubtitleId(tracks, "ger", null, true));
    }
}
