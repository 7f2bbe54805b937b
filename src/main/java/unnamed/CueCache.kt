package unnamed

import java.util.TreeMap

/**
 * Recent subtitle cues of the media3 kernel, keyed by "<url>|<trackId>", each by start time in µs,
 * so that a newly set subtitle sink can be shown the cues around the current position. Keeps the
 * most recently used maxKeys keys. Guarded by the cache's own lock.
 */
class CueCache(@JvmField val maxKeys: Int) {
    @JvmField
    val entries: MutableMap<String, TreeMap<Long, List<Any?>>> =
        object : LinkedHashMap<String, TreeMap<Long, List<Any?>>>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, TreeMap<Long, List<Any?>>>) =
                size > maxKeys
        }
}
