// Replaces a library source that loads its value, inlined under another name.
package unnamed;

public interface Source22 {
    Object load();
}
