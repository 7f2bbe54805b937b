// Replaces datastore's Preferences.Key under another name; it is the library's own type.
package unnamed

typealias ValueTransform = androidx.datastore.preferences.core.Preferences.Key<*>
