// Replaces kotlinx.coroutines' FlowCollector under another name; it is the library's own type.
package unnamed

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
