// Replaces a Compose listener array, inlined under another name: the first count items are the listeners.
package unnamed;

public final class ListenerList {
    public Object[] items = new Object[4];
    public int count;
}
