// Replaces a library's delegating callback holder under another name: the callback it hands values on to.
package unnamed;

public final class Delegate {
    public ActionFunction2 action;
}
