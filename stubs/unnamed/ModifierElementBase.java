// Replaces Compose's ModifierNodeElement: a modifier element that creates its node and updates it when the element changes.
package unnamed;

public abstract class ModifierElementBase implements ExpressionVisitable {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
