// Replaces Compose's FontFamily.Resolver, inlined under another name: the typeface state for a font request.
package unnamed;

public interface FontResolver {
    BooleanState resolve(FontRequest request);
}
