// Replaces Compose's Updater under another name: the node-emitting helpers, as ComposerUtil.
package unnamed;

public final class Updaters extends ComposerUtil {
}
