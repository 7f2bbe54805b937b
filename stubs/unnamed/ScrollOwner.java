// Stand-in for Compose's scrolling logic (inlined under another name): the outer scroll scope set for a running scroll, and the nested scope its block runs in.
package unnamed;

public final class ScrollOwner {
    public Object k;
    public Object l;
}
