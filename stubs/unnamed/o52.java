// Replaces a Compose modifier node type under its minified name: a node a tree walk may keep.
package unnamed;

public interface o52 {
}
