/*
 * Immutable holder for one response piece: its status, its body bytes and whether it came from
 * cache.
 */
package unnamed;

public final class ResponseChunk {
   public final int status;
   public final byte[] body;
   public final boolean fromCache;

   public ResponseChunk(int status, boolean fromCache, byte[] body) {
      super();
      this.status = status;
      this.body = body;
      this.fromCache = fromCache;
   }
}
