package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The track ordinals a quality switch hands on to the new source (QualitySwitchTask). */
public class QualitySwitchTrackOrdinalTest {

    private static SubtitleTrack embedded(int id, boolean selected) {
        return new SubtitleTrack(id, "t" + id, "en", "ass", selected, false, null, "", "");
    }

    private static SubtitleTrack external(int externalId, boolean selected) {
        return new SubtitleTrack(-1, "ext", "en", "srt", selected, true, externalId, "", "");
    }

    private static AudioTrack audio(int id, boolean selected) {
        return new AudioTrack(id, 2, "a" + id, "en", "aac", selected, "");
    }

    // The embedded subtitle ordinal counts embedded tracks only, so an external track listed
    // before the selected one does not shift it.
    @Test
    public void embeddedSubtitleOrdinalSkipsExternalTracks() {
        TrackInfo info = new TrackInfo(Collections.<AudioTrack>emptyList(),
                Arrays.asList(embedded(7, false), external(40, false), embedded(9, true)), null);
        assertEquals(Integer.valueOf(1), ComposeUtils2.findLastMatch(info));
        assertNull(ComposeUtils2.findSelectedValue(info));
    }

    // A selected external track is named by its own id, not by a position, and a selected
    // external track is no embedded ordinal.
    @Test
    public void selectedExternalSubtitleIsNamedByItsId() {
        TrackInfo info = new TrackInfo(Collections.<AudioTrack>emptyList(),
                Arrays.asList(embedded(7, false), external(40, true)), null);
        assertEquals(Integer.valueOf(40), ComposeUtils2.findSelectedValue(info));
        assertNull(ComposeUtils2.findLastMatch(info));
    }

    @Test
    public void audioOrdinalIsThePositionOfTheSelectedTrack() {
        TrackInfo info = new TrackInfo(Arrays.asList(audio(3, false), audio(5, true)),
                Collections.<SubtitleTrack>emptyList(), null);
        assertEquals(Integer.valueOf(1), ComposeUtils2.findFirstSelected(info));
        assertNull(ComposeUtils2.findFirstSelected(new TrackInfo(Arrays.asList(audio(3, false)),
                Collections.<SubtitleTrack>emptyList(), null)));
    }
}
