// Stand-in for the awesome_notifications plugin's app life-cycle enum: the values its callers name.
package me.carda.awesome_notifications.core.enumerators;

public enum NotificationLifeCycle {
    Foreground,
    Background
}
