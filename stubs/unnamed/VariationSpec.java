// Replaces Compose's FontVariation.Settings: the variable-font axis settings a typeface is loaded with.
package unnamed;

public final class VariationSpec {
}
