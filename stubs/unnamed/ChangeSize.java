// Replaces Compose's ChangeSize, a transition's expand or shrink part; none of the app's transitions sets one, so it holds nothing.
package unnamed;

public final class ChangeSize {
}
