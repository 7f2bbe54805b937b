/*
 * Records node-tree edits as a flat int opcode stream, with object arguments kept in a parallel
 * buffer, and later replays them in recording order onto a DelegateApplier. Each recording method
 * appends one opcode from 0 to 8, then its int arguments to opcodes and its object arguments to
 * operands. apply reads them back in exactly that layout, so a recorder and its replay case must
 * agree on argument count and order. After a full replay both buffers are emptied for reuse. On
 * failure they are left intact and wrapped in ApplyException, and finishChanges on the target runs
 * in either case.
 */
package unnamed;

public final class ChangeListApplier implements NodeApplier {

    public final Object root;

    public final GrowableIntArray opcodes;
    public final EventBuffer operands;

    public ChangeListApplier(final Object root) {
        this.root = root;

        this.opcodes = new GrowableIntArray();
        this.operands = new EventBuffer();
    }

    // Replays the recorded opcodes and operands onto the given applier.
    public final void apply(final DelegateApplier applier, final ApplyContext anchors) {
        final GrowableIntArray opcodes = this.opcodes;
        int opcodeCount = opcodes.size;
        var operands = this.operands;
        // Collects the node current at each endGroup; it is used only as diagnostic context in
        // ApplyException.
        var operandStack = new EventBuffer();

        int opcodeIndex = 0;
        int operandIndex = 0;

        try {
            while (opcodeIndex < opcodeCount) {
                switch (opcodes.get(opcodeIndex++)) {
                    case 0:
                        applier.skipNode();
                        break;
                    case 1:
                        applier.insertNode(operands.get(operandIndex++));
                        break;
                    case 2: {
                        // Reads index then count, the same order removeNode writes them.
                        int index = opcodes.get(opcodeIndex++);
                        int count = opcodes.get(opcodeIndex++);
                        applier.removeNode(index, count);
                        break;
                    }
                    case 3: {
                        // Reads three int arguments in the order moveNode writes them: from, to,
                        // count.
                        int from = opcodes.get(opcodeIndex++);
                        int to = opcodes.get(opcodeIndex++);
                        int count = opcodes.get(opcodeIndex++);
                        applier.moveNode(from, to, count);
                        break;
                    }
                    case 4:
                        applier.clear();
                        break;
                    case 5:
                        int index = opcodes.get(opcodeIndex++);
                        Object value = operands.get(operandIndex++);
                        applier.updateNode(index, value);
                        break;
                    case 6:
                        int valueIndex = opcodes.get(opcodeIndex++);
                        // The operand recorded by updateValue is cast here, so replay expects a
                        // ComposerEvents in that slot.
                        var instruction = (ComposerEvents) operands.get(operandIndex++);
                        applier.updateValue(valueIndex, instruction);
                        break;
                    case 7:
                        // updateProvider pushes two operands, block then data, so this case
                        // consumes two operand slots.
                        var block = operands.get(operandIndex++);
                        SuspendFunction2 function = (SuspendFunction2) block;
                        Object data = operands.get(operandIndex++);
                        applier.updateProvider(function, data);
                        break;
                    case 8:
                        // current is read before endGroup, so it is the node whose group is
                        // closing; onReuse fires only if that node is a NodeLifecycle in the
                        // anchors' tracked set.
                        var current = applier.current;
                        if (current instanceof NodeLifecycle) {
                            var remember = (NodeLifecycle) current;
                            if (((TrackedSet) anchors.trackedNodes).contains(remember)) {
                                remember.onReuse();
                            }
                        }
                        operandStack.add(current);
                        applier.endGroup();
                        break;
                }
            }

            // Every operand pushed must be consumed once: for example insertNode followed by
            // updateProvider pushes 3 operands, and replay must end with operandIndex equal to 3.
            if (operandIndex != operands.size) {
                RuntimeChecks.reportError("Applier operation size mismatch");
            }

            operands.clear();
            // Resetting size rather than reallocating keeps the array's storage for the next
            // recording.
            opcodes.size = 0;
        } catch (Exception exception) {
            // opcodeIndex - 1 is the last slot read: a failing moveNode whose opcode sits at slot
            // 10 reads slots 10 to 13, so 13 is reported.
            throw new ApplyException(operands, operandStack, opcodes, opcodeIndex - 1, exception);
        } finally {
            applier.finishChanges();
        }
    }

    @Override
    public final void updateNode(final int index, final Object node) {
        this.opcodes.add(5);
        this.opcodes.add(index);
        this.operands.add(node);
    }

    @Override
    public final void insertNode(final Object node) {
        this.opcodes.add(1);
        this.operands.add(node);
    }

    @Override
    public final void endGroup() {
        // endGroup carries no arguments; the replay case reads the node from the target applier
        // instead.
        this.opcodes.add(8);
    }

    @Override
    public final void moveNode(final int from, final int to, final int count) {
        this.opcodes.add(3);
        this.opcodes.add(from);
        this.opcodes.add(to);
        this.opcodes.add(count);
    }

    @Override
    public final void removeNode(final int index, final int count) {
        this.opcodes.add(2);
        this.opcodes.add(index);
        this.opcodes.add(count);
    }

    @Override
    public final void skipNode() {
        this.opcodes.add(0);
    }

    @Override
    public final void updateValue(final int from, final Object with) {
        this.opcodes.add(6);
        this.opcodes.add(from);
        this.operands.add(with);
    }

    @Override
    public final void updateProvider(final SuspendFunction2 block, final Object data) {
        this.opcodes.add(7);
        this.operands.add(block);
        this.operands.add(data);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }
}
