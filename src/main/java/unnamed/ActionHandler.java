/*
 * Applies a holder's pending fixups to a node inside a writer opened from that node, then attaches
 * the node, resolved against the target, to the runtime writer. Argument slots 0, 1 and 2 hold the
 * target, the node and the fixup holder. The entered writer is finished with false and the
 * throwable rethrown on any failure, and with true only after realize returns, so the open, attach
 * and close steps run only on success.
 */
package unnamed;

public final class ActionHandler extends ShaderBase {
    public static final ActionHandler INSTANCE = new ActionHandler(0, 3, 1);

    public ActionHandler(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, Scope scope, RuntimeWriter runtime, Tracker tracker, Fallback fallback) {
        Node node = (Node) args.getObject(1);
        Target target = (Target) args.getObject(0);
        FixupHolder fixupHolder = (FixupHolder) args.getObject(2);
        RuntimeWriter enter = node.enter();
        try {
            // When no fallback is given, realize receives a null host.
            ProviderFactory host = null;
            if (fallback != null) {
                host = new ProviderFactory(28, fallback, runtime, false);
            }
            // Leftover fixups only produce a warning; realize still runs.
            if (!fixupHolder.fixups.isEmpty()) {
                Diagnostics.warn("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixupHolder.fixer.realize(scope, enter, tracker, host);
        } catch (Throwable th) {
            enter.finish(false);
            throw th;
        }
        enter.finish(true);
        runtime.open();
        runtime.attach(node, node.resolve(target));
        runtime.close();
    }
}
