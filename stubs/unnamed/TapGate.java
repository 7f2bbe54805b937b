// Stand-in for a UI library's tap gate, inlined under another name: the count of pending events (an AtomicInteger) that holds taps back.
package unnamed;

public final class TapGate {
    public Object pendingCount;
}
