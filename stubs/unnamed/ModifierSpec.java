// Replaces Compose's layout modifier elements (size, padding, weight, background, border, clip, rotation, click and semantics): the element's kind and parameters, which the UI engine, not here, applies.
package unnamed;

public final class ModifierSpec implements ExpressionVisitable {
    public final String kind;
    public final Object[] params;

    public ModifierSpec(String kind, Object... params) {
        this.kind = kind;
        this.params = params;
    }
}
