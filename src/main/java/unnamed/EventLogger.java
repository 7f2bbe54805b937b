/*
 * Listener contract for recording entries, key-value pairs and tagged strings, with a count, code,
 * level and timestamp.
 */
package unnamed;

public interface EventLogger extends EventListenerBase {
   int getCount();

   void logEntry(int code, String detail);

   void setTimestamp(long timestamp);

   void logPair(String key, String value);

   void setCode(int code);

   void logTagged(String tag, String value);

   void setLevel(int level);
}
