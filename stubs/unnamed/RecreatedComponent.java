// Replaces the component class that androidx.savedstate's runOnNextRecreation is given, inlined under another name: built again by its default constructor.
package unnamed;

public final class RecreatedComponent {
    public RecreatedComponent() {
    }
}
