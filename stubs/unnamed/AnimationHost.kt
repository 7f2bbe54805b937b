// Replaces Compose's ripple state layer, inlined under another name: the animator of its alpha.
package unnamed

class AnimationHost(@JvmField val animator: Any?)
