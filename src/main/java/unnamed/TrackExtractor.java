/*
 * Declares three void callbacks; only onChunkParsed, which receives a track id and a Format, may
 * throw ParserException.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface TrackExtractor {
  void onSourceReady(TrackInfo input, ExtractorInput extractorOutput, TrackOutputListener buffer);

  void onChunkParsed(int trackId, Format format) throws ParserException;

  void onEndOfStream();
}
