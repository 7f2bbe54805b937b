// Replaces kotlinx.coroutines' FlowCollector under another name: hands on to the real one.
package unnamed

typealias SlotCallback = kotlinx.coroutines.flow.FlowCollector<Any?>
