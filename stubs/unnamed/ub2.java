// Replaces a Compose traversable node under its minified name: K() gives the key its kind is found by.
package unnamed;

public interface ub2 extends NodeDelegate {
    Object K();
}
