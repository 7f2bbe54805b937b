package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

/**
 * Wraps an AssMediaSource's extractors factory for the kernel's source callback: the wrapped
 * factory makes the extractors and takes the subtitle settings the media source factory hands on.
 */
public final class InterceptingFactory implements ExtractorsFactory {
    public final ExtractorsFactory delegate;
    public final SourceCallback callback;
    public final String url;

    public InterceptingFactory(ExtractorsFactory delegate, SourceCallback callback, String url) {
        this.delegate = delegate;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        delegate.experimentalSetTextTrackTranscodingEnabled(enabled);
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        delegate.setSubtitleParserFactory(factory);
        return this;
    }

    @Override
    public Extractor[] createExtractors() {
        return delegate.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return delegate.createExtractors(uri, responseHeaders);
    }
}
