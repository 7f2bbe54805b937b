// Replaces Compose's CompositionLocalMap under another name: no locals are provided here.
package unnamed;

public final class sd4 {
}
