// Stand-in for a media library's model, inlined under another name: the entries that failed to read, with why.
package unnamed

class MediaLibraryModel {
    @JvmField val failures = HashMap<MediaEntry, String>()

    fun markFailed(entry: MediaEntry, reason: String) {
        failures[entry] = reason
    }
}
