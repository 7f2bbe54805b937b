// Replaces Compose's TextLinkScope, inlined under another name: the text whose links are handled.
package unnamed;

public final class LinkScope {
}
