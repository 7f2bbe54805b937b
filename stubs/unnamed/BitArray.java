// Replaces libgdx's Bits as the danmaku engine's entity system uses it, inlined under another name: hands on to java.util.BitSet.
package unnamed;

import java.util.BitSet;

public final class BitArray extends BitSet {
}
