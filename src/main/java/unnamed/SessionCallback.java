/*
 * Callback contract: supply a token, be released, and receive timestamped messages.
 */
package unnamed;

public interface SessionCallback {
   String getToken();

   void release();

   void report(long time, String message);
}
