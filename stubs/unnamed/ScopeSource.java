// Replaces a Compose node that hands its scope to a block, inlined under another name.
package unnamed;

public class ScopeSource {
    public Object scope;
}
