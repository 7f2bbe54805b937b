package unnamed;

/**
 * Stack operation whose behavior is picked by kind across four shared instances: create and insert
 * a node then descend into it, ascend and insert a stored node below, or write a value into a slot
 * at an anchor's group or at the current group. Slot writes take the new value out of both
 * remember collections and forget or release whatever the slot held before.
 */
public final class StackInstruction extends ShaderBase {
   public static final StackInstruction STORE_PAIR = new StackInstruction(1, 2, 0);
   public static final StackInstruction LOAD_VALUE = new StackInstruction(1, 1, 1);
   public static final StackInstruction CALL_WITH_RESULT = new StackInstruction(1, 2, 2);
   public static final StackInstruction CALL_DEFAULT = new StackInstruction(1, 1, 3);
   public final int kind;

   public StackInstruction(int pops, int pushes, int kind) {
      // pops and pushes go to ShaderBase; kind selects the branch in execute and getResultType.
      super(pops, pushes);
      this.kind = kind;
   }

   @Override
   public void execute(Host stack, NodeApplier ctx, SlotStore store, ForgetTracker assertion, ErrorContext listener) {
      switch (kind) {
         case 0: {
            Object node = ((Task) stack.getObject(0)).invoke();
            SlotAnchor anchor = (SlotAnchor) stack.getObject(1);
            int index = stack.getInt(0);
            // The node is recorded at the anchor's group before insertion, which is where kind 1
            // later reads it back through nodeAt.
            store.setNode(store.anchorIndex(anchor), node);
            ctx.insert(index, node);
            ctx.descend(node);
            return;
         }
         case 1: {
            SlotAnchor anchor = (SlotAnchor) stack.getObject(0);
            int index = stack.getInt(0);
            // Ascends before inserting, so the insertion happens at the level above the node just
            // left.
            ctx.ascend();
            ctx.insertBelow(index, store.nodeAt(store.anchorIndex(anchor)));
            return;
         }
         case 2: {
            Object value = stack.getObject(0);
            SlotAnchor anchor = (SlotAnchor) stack.getObject(1);
            int index = stack.getInt(0);
            if (value instanceof RememberedValue) {
               RememberedValue remembered = (RememberedValue) value;
               ((RememberSet) assertion.remembering).remove(remembered);
               ((RememberList) assertion.pending).remove(remembered);
            }

            Object previous = store.setSlot(store.anchorIndex(anchor), index, value);
            // The displaced value is forgotten through the tracker or released, depending on its
            // type; any other value is simply overwritten.
            if (previous instanceof RememberedValue) {
               assertion.forget((RememberedValue) previous);
            } else if (previous instanceof ReleasableScope) {
               ((ReleasableScope) previous).release();
            }
            return;
         }
         default: {
            Object value = stack.getObject(0);
            int index = stack.getInt(0);
            if (value instanceof RememberedValue) {
               RememberedValue remembered = (RememberedValue) value;
               ((RememberSet) assertion.remembering).remove(remembered);
               ((RememberList) assertion.pending).remove(remembered);
            }

            // Same as kind 2 but targets store.currentGroup, so no anchor is read from the stack.
            Object previous = store.setSlot(store.currentGroup, index, value);
            if (previous instanceof RememberedValue) {
               assertion.forget((RememberedValue) previous);
            } else if (previous instanceof ReleasableScope) {
               ((ReleasableScope) previous).release();
            }
            return;
         }
      }
   }

   @Override
   public SlotAnchor getResultType(Host stack) {
      switch (kind) {
         case 0:
            return (SlotAnchor) stack.getObject(1);
         case 1:
            return (SlotAnchor) stack.getObject(0);
         default:
            return super.getResultType(stack);
      }
   }
}
