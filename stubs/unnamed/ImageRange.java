// Replaces okio's BufferedSource as coil peeks into it, inlined under another name: compares bytes at an offset.
package unnamed;

import okio.ByteString;

public interface ImageRange {
    boolean rangeEquals(long offset, ByteString bytes);
}
