/*
 * Resumes a suspended StateLoader.load call. It holds a map, a cache, the current StateEntry, an
 * iterator and a saved state that load can keep between suspensions. invokeSuspend stores the
 * resumed value, sets the sign bit of stateBits and re-enters load.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class StateContinuation extends ContextualContinuation {
    public final StateLoader owner;
    public int stateBits;
    public Map pendingMap;
    public StateEntry current;
    public Iterator iterator;
    public Object savedState;
    public Map cache;
    public Object result;

    public StateContinuation(StateLoader owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
