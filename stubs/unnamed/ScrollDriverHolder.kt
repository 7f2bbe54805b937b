// Replaces a Compose scrollable node, inlined under another name: the scrollable state it drives.
package unnamed

class ScrollDriverHolder(@JvmField val driver: ScrollDriver)
