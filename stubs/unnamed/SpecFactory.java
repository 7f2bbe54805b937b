// Replaces Compose's AnimationSpec, inlined under another name: made into a spec over float values by a converter.
package unnamed;

public interface SpecFactory {
    FloatSpec create(FloatVector.Converter converter);
}
