/*
 * Maps a Value to a LoadControlBuilder through its single resolve method.
 */
package unnamed;

public interface Resolver {
    LoadControlBuilder resolve(Value value);
}
