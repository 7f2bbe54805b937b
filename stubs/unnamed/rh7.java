// Replaces an obfuscated outside type: what ServiceLocator.getNavigator returns. No member of
// it is called yet; its other users add the members they call.
package unnamed;

public class rh7 {
}
