// Replaces Compose's AnimatedContentTransitionScope: the scope a content transition spec is built in.
package unnamed;

public interface TransitionScope {
}
