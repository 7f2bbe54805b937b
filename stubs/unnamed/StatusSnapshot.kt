// Replaces androidx.datastore's Data, inlined under another name: a value read from the store, its hash when read and the store's version.
package unnamed

class StatusSnapshot(@JvmField val frameId: Int, @JvmField val generation: Int, @JvmField val payload: Any?)
