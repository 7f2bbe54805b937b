// Replaces a Compose root-view info, inlined under another name.
package unnamed;

public class RootInfo {
}
