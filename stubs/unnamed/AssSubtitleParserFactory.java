// Stand-in for the libass media library's subtitle parser factory (io.github.dradavo.ass), inlined under another name: with no native renderer, every format, ASS/SSA included, goes to media3's parsers.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleParser;

public final class AssSubtitleParserFactory implements SubtitleParser.Factory {
    public final AssHandlerAdapter adapter;
    public final AssRenderer renderer;
    private final DefaultSubtitleParserFactory defaults = new DefaultSubtitleParserFactory();

    public AssSubtitleParserFactory(AssHandlerAdapter adapter, AssRenderer renderer) {
        this.adapter = adapter;
        this.renderer = renderer;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return defaults.supportsFormat(format);
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        return defaults.getCueReplacementBehavior(format);
    }

    @Override
    public SubtitleParser create(Format format) {
        return defaults.create(format);
    }
}
