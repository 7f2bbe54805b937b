/*
 * Checks how far down a PlaybackException's cause chain PlaybackErrorMatcher.containsKeyword looks
 * for a keyword list's words, and that the match ignores letter case.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.PlaybackException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExoPlaybackErrorMatcherTest {
    /**
     * Builds the error over depth throwables: the root carries rootMessage and each wrapper has a
     * null message, so with depth 7 the root is the eighth throwable, counting the
     * PlaybackException itself.
     */
    private static PlaybackException errorWithCauses(int depth, String rootMessage) {
        Throwable cause = new RuntimeException(rootMessage);
        for (int i = 1; i < depth; i++) {
            // Passing a null message, instead of using the cause-only constructor that copies the
            // cause's text, keeps each wrapper without a message.
            cause = new RuntimeException((String) null, cause);
        }
        return new PlaybackException("Source error", cause, PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED);
    }

    @Test
    public void keywordsAreSoughtThroughTheFirstEightMessagesOfTheCauseChain() {
        // The error itself and six causes without a message, then the hint: the eighth throwable.
        assertTrue(PlaybackErrorMatcher.containsKeyword(errorWithCauses(7, "Cannot find sync byte"),
                PlaybackErrorMatcher.sourceKeywords));
        assertTrue(PlaybackErrorMatcher.containsKeyword(errorWithCauses(1, "NO SUITABLE EXTRACTOR"),
                PlaybackErrorMatcher.formatKeywords));
        // Depth 8 puts the hint ninth, one past the limit, so nothing is found.
        assertFalse(PlaybackErrorMatcher.containsKeyword(errorWithCauses(8, "Cannot find sync byte"),
                PlaybackErrorMatcher.sourceKeywords));
        assertFalse(PlaybackErrorMatcher.containsKeyword(errorWithCauses(1, "Response code: 404"),
                PlaybackErrorMatcher.sourceKeywords));
    }
}
