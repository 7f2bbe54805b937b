// Replaces the property references Compose's semantics delegates hold ($$delegatedProperties): read, never called here.
package unnamed;

public final class PropertyKeyRefs {
    public static final PropertyRef[] properties = new PropertyRef[0];
}
