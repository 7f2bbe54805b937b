// Replaces an outside state listener, inlined under another name: told each state event.
package unnamed;

public interface StateListener {
    void onState(StateEvent event);
}
