// Replaces a Compose node setter (ComposeUiNode's set-measure-policy, set-modifier…) under another name.
package unnamed;

public final class sp0 {
}
