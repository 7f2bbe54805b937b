package unnamed

/** A request to play one playlist item, handed to ExoKernel.handleRequest on the main thread. */
class MediaItemRequest(@JvmField val item: PlaylistItem)
