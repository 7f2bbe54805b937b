// Stand-in for a library's abstract option base under another name: DefaultInstance extends it and adds nothing.
package unnamed;

public abstract class AbstractOption {
}
