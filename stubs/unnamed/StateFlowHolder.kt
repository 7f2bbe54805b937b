// Replaces Compose's MutableState under another name: the BooleanState stand-in, whose change recomposes what read it.
package unnamed

typealias StateFlowHolder = BooleanState
