package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes a player screen's lazily created parts; kind 4 is its bridge to the Flutter side.
 */
public final class LazyFactory implements Function0<Object> {
    public final BasePlayerActivity owner;
    public final int kind;

    public LazyFactory(BasePlayerActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new PlayerDataBridge();
    }
}
