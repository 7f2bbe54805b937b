package unnamed;

/**
 * Four possible origins of loaded data, from an in-memory cache to the network.
 */
public enum DataSource {
   MEMORY_CACHE,
   MEMORY,
   DISK,
   NETWORK;
}
