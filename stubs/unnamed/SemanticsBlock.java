// Replaces Compose's SemanticsPropertyReceiver block (a Function1) under another name.
package unnamed;

public interface SemanticsBlock extends ActionFunction2 {
}
