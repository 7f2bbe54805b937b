package unnamed

/**
 * Asks for the versions of one item on the other servers. A snapshot asks only for those found so
 * far, so the list can be shown while the remaining servers are searched.
 */
data class ServerVersionRequest(@JvmField val mediaItemId: String, @JvmField val resourceId: String?, @JvmField val snapshot: Boolean) {
    companion object {
        @JvmStatic
        fun snapshot(request: ServerVersionRequest): ServerVersionRequest = request.copy(snapshot = true)
    }
}
