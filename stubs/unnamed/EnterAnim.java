// Replaces Compose's EnterTransition, inlined under another name: the parts of an enter animation.
package unnamed;

import java.util.LinkedHashMap;

public final class EnterAnim {
    public final TransitionData data;

    public EnterAnim(TransitionData data) {
        this.data = data;
    }

    /** Combines two enter transitions: a part the other one sets wins over this one's. */
    public EnterAnim plus(EnterAnim enter) {
        TransitionData other = enter.data;
        LinkedHashMap effects = new LinkedHashMap(data.effectsMap);
        effects.putAll(other.effectsMap);
        return new EnterAnim(new TransitionData(
                other.fade != null ? other.fade : data.fade,
                other.slide != null ? other.slide : data.slide,
                other.changeSize != null ? other.changeSize : data.changeSize,
                other.scale != null ? other.scale : data.scale,
                false, effects));
    }
}
