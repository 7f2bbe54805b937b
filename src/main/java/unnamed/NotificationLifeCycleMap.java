/*
 * Maps each NotificationLifeCycle ordinal to a small case number: Background to 1, Foreground to
 * 2, and every other constant to 0.
 */
package unnamed;

import me.carda.awesome_notifications.core.enumerators.NotificationLifeCycle;

// Ordinal lookup table used by switches over NotificationLifeCycle.
public abstract class NotificationLifeCycleMap {
    public static final int[] $SwitchMap$me$carda$awesome_notifications$core$enumerators$NotificationLifeCycle = new int[NotificationLifeCycle.values().length];

    static {
        // If a constant is missing at run time, NoSuchFieldError is thrown; catching it leaves
        // that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$me$carda$awesome_notifications$core$enumerators$NotificationLifeCycle[NotificationLifeCycle.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$me$carda$awesome_notifications$core$enumerators$NotificationLifeCycle[NotificationLifeCycle.Foreground.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
