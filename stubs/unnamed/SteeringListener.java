// Replaces media3's content steering callback, inlined under another name: told when the steering manifest changes the pathway.
package unnamed;

public interface SteeringListener {
}
