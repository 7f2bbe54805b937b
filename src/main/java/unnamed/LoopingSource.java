/*
 * A SelectableNodeBase that also carries a mutable loopEnabled flag, which applyConfig writes into
 * the target through ConfigWriter; the constructor only forwards its arguments.
 */
package unnamed;

public final class LoopingSource extends SelectableNodeBase {
    public boolean loopEnabled;

    @Override
    public final void applyConfig(ConfigTarget target) {
        ConfigWriter.writeFlag(target, this.loopEnabled);
    }

    public LoopingSource(EventSource eventSource, Notifier notifier, boolean enabled, boolean secondaryFlag, String label, NodeRole role, Task composeLambda) {
        super(eventSource, notifier, enabled, secondaryFlag, label, role, composeLambda);
    }
}
