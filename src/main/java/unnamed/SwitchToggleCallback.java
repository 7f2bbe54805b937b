package unnamed;

import kotlin.Unit;

/** A switch row's click: hands the opposite of checked to onCheckedChange. */
public final class SwitchToggleCallback implements Task {
    public final Callback onCheckedChange;
    public final boolean checked;
    public final int kind;

    public SwitchToggleCallback(Callback onCheckedChange, boolean checked, int kind) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onCheckedChange.invoke(!checked);
        return Unit.INSTANCE;
    }
}
