// Replaces a library resolver of a media format, inlined under another name.
package unnamed;

import androidx.media3.common.Format;

public interface FormatResolver {
    Object resolve(Format format);
}
