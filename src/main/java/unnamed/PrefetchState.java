/*
 * Lists the stages of a prefetch: resolving, warming, completed and failed.
 */
package unnamed;

public enum PrefetchState {
   RESOLVING,
   WARMING,
   COMPLETED,
   FAILED;
}
