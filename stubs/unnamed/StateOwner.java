// Stand-in for an outside state holder, inlined under another name: takes state updates and tells whether it is bound.
package unnamed;

public abstract class StateOwner {
    public Object state;

    public abstract void update(Object state);
}
