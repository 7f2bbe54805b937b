// Stand-in for firebase-sessions' remote settings (Firebase does not run here), inlined under another name: the cache fetched configs go to.
package unnamed

class RemoteSettingsFetcher(@JvmField val configStore: CachedPreferences) {
    companion object {
        // A day, in seconds.
        const val defaultCacheDuration = 86400
    }
}
