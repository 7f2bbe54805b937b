// Replaces renamed kotlin Intrinsics.areEqual, Compose's updateChangedFlags and Rect conversion, and media3's OpusUtil helpers.
package unnamed;

import androidx.media3.container.OpusUtil;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Objects2 {
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static BoundsSpec toBoundsSpec(RectBounds bounds) {
        return new BoundsSpec(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsValue(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int updateFlags(int flags) {
        return CertUtil.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return CertUtil.updateChangedFlags(flags);
    }

    /** Duration of an Opus packet from its TOC byte and, for code 3 packets, its frame count byte. */
    public static long packetDurationUs(byte toc, byte frameCount) {
        return OpusUtil.getPacketDurationUs(new byte[] {toc, frameCount});
    }

    public static ArrayList buildInitializationData(byte[] header) {
        return new ArrayList(OpusUtil.buildInitializationData(header));
    }
}
