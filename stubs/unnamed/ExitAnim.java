// Replaces Compose's ExitTransition, inlined under another name: the parts of an exit animation.
package unnamed;

import java.util.LinkedHashMap;

public final class ExitAnim {
    public final TransitionData data;

    public ExitAnim(TransitionData data) {
        this.data = data;
    }

    /** Combines two exit transitions: a part the other one sets wins over this one's; either one holding keeps the content. */
    public ExitAnim plus(ExitAnim exit) {
        TransitionData other = exit.data;
        LinkedHashMap effects = new LinkedHashMap(data.effectsMap);
        effects.putAll(other.effectsMap);
        return new ExitAnim(new TransitionData(
                other.fade != null ? other.fade : data.fade,
                other.slide != null ? other.slide : data.slide,
                other.changeSize != null ? other.changeSize : data.changeSize,
                other.scale != null ? other.scale : data.scale,
                data.hold || other.hold, effects));
    }
}
