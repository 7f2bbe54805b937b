package unnamed;

/** A header or menu action that first reports the interaction, then runs. */
public final class bk4 implements m92 {
    public final m92 interaction;
    public final m92 action;
    public final int kind;

    public bk4(m92 interaction, m92 action, int kind) {
        this.interaction = interaction;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object b() {
        interaction.b();
        return action.b();
    }
}
