/*
 * Static helper that deletes a named SharedPreferences file through the Context and returns the
 * Context's result.
 */
package unnamed;

import android.content.Context;

public abstract class PrefsDeleter {
   public static final boolean deleteSharedPreferences(Context context, String name) {
      return context.deleteSharedPreferences(name);
   }
}
