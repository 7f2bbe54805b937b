/*
 * Declares three sample-reading operations: commitSample with an offset and flags, seekTo with a
 * time, and readSample. readSample reads from a SampleInput under a long limit, reports a boolean
 * and may throw any listed exception.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import com.renvorio.capyplayer.player.cache.VideoChangedException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface SampleReader {
    void commitSample(long tsOffsetUs, int flags);

    void seekTo(long timeUs);

    boolean readSample(SampleInput input, long readLimit) throws ParserException, DataSourceException, VideoChangedException, EOFException,
            InterruptedIOException, UnsupportedEncodingException, SampleReadException;
}
