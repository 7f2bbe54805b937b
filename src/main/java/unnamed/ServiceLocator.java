/*
 * Interface that exposes an Android Context, several service objects and a lookup of further
 * objects by AnnotatedType.
 */
package unnamed;

import android.content.Context;

public interface ServiceLocator {
    Context getContext();

    rh7 getNavigator();

    qb5 getNotifier();

    rg6 getSettings();

    rj7 getScheduler();

    Object get(AnnotatedType type);
}
