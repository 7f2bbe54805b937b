/*
 * Finds an extractor for the media at uri and feeds it data. probeExtractor releases any previous
 * extractor, clears the seek state, opens input at offset 0 and lets each catalog extractor sniff
 * it in turn. The first match is initialized with extractorOutput and driven by readLoop until a
 * StopCondition says to stop. sniffed ends up true only when seekable is set and a seek map is
 * present by then. createInput reopens the cache slot at a given position whenever reading needs a
 * fresh stream.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ProgressiveExtractor {
    public final Uri uri;
    public final ValueProvider primaryFactory;
    public final ValueProvider secondaryFactory;
    public final DeferredLoader loader;
    public final ExtractorOutputAdapter extractorOutput;
    public int extractorIndex;
    public ThumbnailSink currentExtractor;
    public SeekIndex seekMap;
    public TrackSink trackSink;
    public boolean seekable;
    public boolean sniffed;

    public ProgressiveExtractor(Uri uri, ValueProvider primaryFactory, ValueProvider secondaryFactory) {
        this.uri = uri;
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
        // -1 means no extractor index is set, and probeExtractor resets it to this value as well.
        this.extractorIndex = -1;
        this.loader = new DeferredLoader(new LoaderState(), new IndexedCallback(21, this), new IndexedSupplier(5, this));
        this.extractorOutput = new ExtractorOutputAdapter(this);
    }

    public final StreamInput createInput(CacheSlot cacheSlot, long position) throws ParserException, DataSourceException, UnsupportedEncodingException {
        Map map = Collections.EMPTY_MAP;
        cacheSlot.open(new c41(this.uri, 0L, null, 1, null, map, position, -1L, null, 0, null));
        // primaryFactory must supply a Number; its long value goes to the StreamInput together
        // with the start position.
        return new StreamInput(cacheSlot, position, ((Number) this.primaryFactory.get()).longValue());
    }

    public final void probeExtractor(CacheSlot cacheSlot) throws IOException {
        ThumbnailSink previous = this.currentExtractor;
        if (previous != null) {
            // The previous extractor is released before the fields are cleared, so a probe that
            // matches nothing leaves no extractor set.
            previous.release();
        }
        ThumbnailSink thumbnailSink = null;
        this.currentExtractor = null;
        this.seekMap = null;
        this.seekable = false;
        this.extractorIndex = -1;
        StreamInput sniff = createInput(cacheSlot, 0L);
        ThumbnailSink[] extractors = new ExtractorCatalog().createExtractors();
        extractors.getClass();
        int length = extractors.length;
        int i = 0;
        while (i < length) {
            ThumbnailSink candidate = extractors[i];
            boolean matched;
            try {
                matched = candidate.sniff(sniff);
            } catch (Exception e) {
                // A failing sniff only rules this extractor out
                matched = false;
            } finally {
                // Resetting peekOffset in finally lets every candidate sniff from the first byte,
                // even after the previous candidate threw.
                sniff.peekOffset = 0;
            }
            if (matched) {
                thumbnailSink = candidate;
                break;
            }
            i++;
        }
        if (thumbnailSink != null) {
            thumbnailSink.init(this.extractorOutput);
            this.currentExtractor = thumbnailSink;
            readLoop(cacheSlot, sniff, new StopCondition(this, 0));
            // If no candidate matched, sniffed keeps its earlier value.
            this.sniffed = this.seekable && this.seekMap != null;
        }
    }

    public final void readLoop(CacheSlot cacheSlot, StreamInput input, Task stopCondition) throws IOException {
        ThumbnailSink thumbnailSink = this.currentExtractor;
        if (thumbnailSink == null) {
            ArgChecks.fail("Required value was null.");
            return;
        }
        SeekPosition seekPosition = new SeekPosition();
        // Makes at most 20000 read calls; the loop stops earlier when stopCondition returns true
        // or when read returns anything other than 0 or 1.
        for (int i = 0; i < 20000; i++) {
            if (((Boolean) stopCondition.invoke()).booleanValue()) {
                return;
            }
            int result = thumbnailSink.read(input, seekPosition);
            // A result of 0 keeps reading the same input. A result of 1 closes the slot and
            // reopens it at seekPosition.position; for example, a position of 4096 gives a new
            // input starting at 4096.
            if (result != 0) {
                if (result != 1) {
                    return;
                }
                // The extractor asked for a seek: reopen the source at the new position
                cacheSlot.close();
                input = createInput(cacheSlot, seekPosition.position);
            }
        }
    }
}
