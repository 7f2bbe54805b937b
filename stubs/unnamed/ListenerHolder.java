// Stand-in for androidx.window's callback adapter, inlined under another name: the registry its layout listeners are added to.
package unnamed;

public class ListenerHolder {
    public Object registry;
}
