/*
 * Value holder for a transition made of optional fade, slide, size-change and scale parts, a hold
 * flag and an effects map. equals, hashCode and toString use all six fields, and absent parts
 * compare and hash as null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final Fade fade;
    public final Slide slide;
    public final ChangeSize changeSize;
    public final Scale scale;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(Fade fade2, Slide slide2, ChangeSize changeSize2, Scale scale2, boolean hold2, Map effectsMap2) {
        this.fade = fade2;
        this.slide = slide2;
        this.changeSize = changeSize2;
        this.scale = scale2;
        this.hold = hold2;
        this.effectsMap = effectsMap2;
    }

    public TransitionData(Fade fade2, Slide slide2, ChangeSize changeSize2, Scale scale2, LinkedHashMap effectsMap2, int i) {
        // Default mask: bits 1, 2, 4 and 8 null out fade, slide, changeSize and scale. Bit 32 set
        // makes hold false and clear makes it true, and bit 64 swaps in EmptyMapHolder.EMPTY. For
        // example, mask 97 (64 + 32 + 1) gives no fade, hold false and the empty map.
        this((i & 1) != 0 ? null : fade2, (i & 2) != 0 ? null : slide2, (i & 4) != 0 ? null : changeSize2, (i & 8) != 0 ? null : scale2, (i & 32) == 0, (i & 64) != 0 ? EmptyMapHolder.EMPTY : effectsMap2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionData)) {
            return false;
        }
        TransitionData that = (TransitionData) other;
        if (!Objects2.areEqual((Object) this.fade, (Object) that.fade) || !Objects2.areEqual((Object) this.slide, (Object) that.slide) || !Objects2.areEqual((Object) this.changeSize, (Object) that.changeSize) || !Objects2.areEqual((Object) this.scale, (Object) that.scale) || this.hold != that.hold || !Objects2.areEqual(this.effectsMap, that.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Fade fade2 = this.fade;
        Slide slide2 = this.slide;
        ChangeSize changeSize2 = this.changeSize;
        Scale scale2 = this.scale;
        // Absent parts add 0. The four part hashes are combined with factor 31, the hold flag is
        // folded in through HashMath.mixBoolean, and the effects map's hash is added last.
        return this.effectsMap.hashCode() + HashMath.mixBoolean((((((fade2 == null ? 0 : fade2.hashCode()) * 31 + (slide2 == null ? 0 : slide2.hashCode())) * 31 + (changeSize2 == null ? 0 : changeSize2.hashCode())) * 31) + (scale2 != null ? scale2.hashCode() : 0)) * 961, 31, this.hold);
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=" + null + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
