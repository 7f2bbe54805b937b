// Replaces the type of Compose's Composer.Empty marker under another name.
package unnamed;

public final class gi {
}
