// Replaces Compose's PointerEventPass, inlined under another name: the pass of an input event a handler waits in.
package unnamed

enum class LoadStrategy { Initial, Main, Final }
