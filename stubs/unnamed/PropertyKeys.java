// Replaces Compose's SemanticsProperties under another name: the marker key that PredicateFunction's semantics block sets.
package unnamed;

public final class PropertyKeys {
    public static final SemanticsKey markerKey = new SemanticsKey("Marker");
}
