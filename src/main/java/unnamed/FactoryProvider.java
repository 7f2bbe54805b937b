/*
 * Extends tm1 with one method that builds a Session from a Context and a boolean flag.
 */
package unnamed;

import android.content.Context;

public interface FactoryProvider extends tm1 {
    Session createFactory(Context context, boolean enabled);
}
