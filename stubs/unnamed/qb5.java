// Replaces an obfuscated outside type: what ServiceLocator.getNotifier returns. No member of
// it is called yet; its other users add the members they call.
package unnamed;

public class qb5 {
}
