// Replaces emoji2's EmojiProcessor.EmojiProcessCallback (package-private in the library), under a renamed name: told of each emoji found in a text, and gives the result once the text is done.
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface wm1 {
    boolean m(CharSequence text, int start, int end, TypefaceEmojiRasterizer rasterizer);

    Object h();
}
