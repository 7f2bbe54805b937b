package unnamed;

/**
 * Stateless element used through its shared INSTANCE: equality is by identity, the hash is a fixed
 * constant, each create returns a new EmptyNode and update does nothing.
 */
final class EmptyNodeElement extends ModifierElementBase {
    public static final EmptyNodeElement INSTANCE = new EmptyNodeElement();

    public EmptyNodeElement() {
    }

    @Override
    public int hashCode() {
        return -659549572;
    }

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    @Override
    public ModifierNode create() {
        return new EmptyNode();
    }

    @Override
    public void update(ModifierNode node) {
        // nothing to update
    }
}
