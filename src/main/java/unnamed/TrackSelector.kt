/*
 * Dispatches on caseId to one of three routines and casts the captured object to the type that
 * routine needs. A mismatched type throws ClassCastException. Case 0 follows an enabled track in a
 * holder until none remain. Case 1 activates a polled selection and reports its position. Any
 * other value feeds pointer checks to a callback without end.
 */
package unnamed

class TrackSelector(
    private val captured: Any,
    private val caseId: Int
) {
    suspend fun run(host: SuspendingHost) {
        when (caseId) {
            0 -> selectFirst(host, captured as TrackHolder)
            1 -> selectAndNotify(host, captured as ActionFunction2)
            else -> pollPointer(host, captured as BooleanCallback)
        }
    }

    private suspend fun selectFirst(host: SuspendingHost, holder: TrackHolder) {
        // The holder is seeded before the loop so the first pass can match the id already seen.
        val snapshot = TrackSource.fetchItem(host, 2)
        holder.lastId = snapshot.id
        holder.lastPosition = snapshot.position
        while (true) {
            val state = host.loadTracks(strategy = LoadStrategy.Main)
            val tracks: List<TrackEntry> = state.tracks.filter { track ->
                track.enabled
            }
            // Keep following the same entry; otherwise fall back to another enabled one.
            val explicitMatch = tracks.firstOrNull { track ->
                track.id == holder.lastId
            }
            // With enabled ids 3 and 7 and lastId 7, the entry with id 7 is kept; if it is gone,
            // whatever ListMerge.firstOrNull returns is used instead.
            val playingMatch = explicitMatch ?: ListMerge.firstOrNull(tracks)
            if (playingMatch != null) {
                holder.lastId = playingMatch.id
                holder.lastPosition = playingMatch.position
            }
            // No enabled tracks means no selection: lastId becomes -1, lastPosition keeps its old
            // value, and the routine ends.
            if (tracks.isEmpty()) {
                holder.lastId = -1L
                return
            }
        }
    }

    private suspend fun selectAndNotify(host: SuspendingHost, callback: ActionFunction2) {
        val selection = ControlPointExecutor.poll(host = host)
        selection.activate()
        @Suppress("UNCHECKED_CAST")
        val resultCallback = callback as ActionFunction2
        // The raw position is wrapped in PackedOffset before it goes to the callback.
        val position = PackedOffset(selection.position)
        resultCallback.invoke(position)
        // After the callback, the selection fetched with the Main strategy is activated too, if
        // there is one.
        TrackSource.fetchSelection(host, LoadStrategy.Main)?.activate()
    }

    private suspend fun pollPointer(host: SuspendingHost, callback: BooleanCallback) {
        while (true) {
            val state = host.loadTracks(strategy = LoadStrategy.Initial)
            // The callback gets true when the loaded state is not pointer input. The loop only
            // ends through cancellation or an exception.
            val handled = !InputEventFilter.isPointerInput(state)
            callback.invoke(handled)
        }
    }
}
