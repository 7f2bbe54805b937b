// Replaces the Compose runtime's pending-change notification of a composition.
package unnamed;

public class ChangeSignal {
    public void fire() {
    }
}
