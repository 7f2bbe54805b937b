// Replaces an obfuscated outside type: what ServiceLocator.getScheduler returns. No member of
// it is called yet; its other users add the members they call.
package unnamed;

public class rj7 {
}
