package unnamed;

/** A control action that first reports the interaction (which keeps the controls shown), then runs. */
public final class l01 implements m92 {
    public final m92 interaction;
    public final m92 action;
    public final int kind;

    public l01(m92 interaction, m92 action, int kind) {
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
