// Replaces the Compose runtime's Composer: a plain stand-in that composes each group once, as a
// first composition (every input counts as changed, nothing is remembered, nothing restarts).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class Composer {
    // The context that effects launched from the composition run in.
    public CoroutineContext applyCoroutineContext = EmptyCoroutineContext.INSTANCE;
    // Where the operations to apply after composing are recorded.
    public final ChangeListWriter changeListWriter = new ChangeListWriter();

    /** Every group is composed for the first time here, so its nodes are always being inserted. */
    public boolean inserting = true;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compositionId;
    // The applier and recording flag a nested pass swaps, the context it composes under and the
    // outer pass's pending group counts and moves.
    public final CompositionFrame frame = new CompositionFrame();
    public androidx.compose.runtime.CompositionContext parentContext;
    public int[] pendingCounts;
    public PendingMap pendingMap;
    // The groups and slots composed so far, their inspection data and the groups now open.
    public final GroupTable slotTable = new GroupTable();
    public Object compositionData;
    public final java.util.ArrayList<Object> openGroups = new java.util.ArrayList<>();

    public java.util.List<Object> currentStack() {
        return openGroups;
    }

    /** Composes the invalidated groups again; nothing is remembered here, so none is invalid. */
    public void recompose(Object invalidations, Object shouldPause) {
    }

    public boolean changedBoolean(boolean value) {
        return true;
    }

    public boolean changedFloat(float value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public void startReplaceGroup(int key) {
    }

    public void startReusableNode() {
    }

    /** Makes the group's node through its factory; the node tree is the UI engine's, so it is not kept. */
    public void createNode(Task factory) {
        factory.invoke();
    }

    public void useNode() {
    }

    public void end(boolean isNode) {
    }

    // The names other callers give the same group steps.
    public void startGroup(int key) {
    }

    public void startNode() {
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }

    public RecomposeInfo currentCompositionLocalMap() {
        return RecomposeInfo.EMPTY;
    }

    public RecomposeInfo currentRecomposeInfo() {
        return currentCompositionLocalMap();
    }

    public RecomposeInfo recomposeInfo() {
        return currentCompositionLocalMap();
    }

    // Where a layout's node group starts, under the name one caller gives it.
    public void endReplaceableGroup() {
    }

    public RecomposeInfo currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public void startRestartGroup(int key) {
    }

    // The same, as the node-emitting callers open it without a key.
    public void startRestartGroup() {
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInt(int value) {
        return true;
    }

    public boolean shouldExecute(int skipFlag, boolean parametersChanged) {
        return true;
    }

    /**
     * CompositionLocal.current: the host composition provides the locals, and none runs here, so a
     * read gives the local's default where it has one (a Task that makes it), else null.
     */
    public Object consume(Object local) {
        return local instanceof Task ? ((Task) local).invoke() : null;
    }

    public Object rememberedValue() {
        return ComposerConstants.EMPTY;
    }

    public void updateRememberedValue(Object value) {
    }

    // The names other callers give remember's slot, a replaceable group and the composition locals.
    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    public LocalMap currentLocals() {
        return LocalMap.EMPTY;
    }

    public RecomposeInfo currentRecomposeScope() {
        return currentCompositionLocalMap();
    }

    public void skipToGroupEnd() {
    }

    public ComponentBinding endRestartGroup() {
        return null;
    }

    public static final class ChangeListWriter {
        public final ChangeList changeList = new ChangeList();
    }

    public static final class ChangeList {
        public final OperationStack operations = new OperationStack();
    }
}
