// Stand-in for the libass media library's extractors factory (io.github.dradavo.ass), inlined under another name: with no native renderer, media3's extractors run with the ASS-aware parser factory, Matroska through AssFontExtractor.
package unnamed;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

public final class AssExtractorsFactory implements ExtractorsFactory {
    public final DefaultExtractorsFactory defaults;
    public final AssSubtitleParserFactory parserFactory;
    public final AssRenderer renderer;

    public AssExtractorsFactory(DefaultExtractorsFactory defaults, AssSubtitleParserFactory parserFactory, AssRenderer renderer) {
        this.defaults = defaults;
        this.parserFactory = parserFactory;
        this.renderer = renderer;
        defaults.setSubtitleParserFactory(parserFactory);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        defaults.experimentalSetTextTrackTranscodingEnabled(enabled);
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        defaults.setSubtitleParserFactory(factory);
        return this;
    }

    // Matroska is read by AssFontExtractor, which hands a file's embedded fonts to the renderer's handler within the renderer's budget.
    @Override
    public Extractor[] createExtractors() {
        Extractor[] extractors = defaults.createExtractors();
        for (int i = 0; i < extractors.length; i++) {
            if (extractors[i] instanceof MatroskaExtractor) {
                try {
                    extractors[i] = new AssFontExtractor(parserFactory, renderer.handler, renderer.limiter);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return extractors;
    }
}
