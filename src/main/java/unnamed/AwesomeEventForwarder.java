/*
 * Passes each library event on to the plugin's channel through its a call, but only while the
 * plugin has a channel set; with no channel the event is dropped. A silentAction event first gets
 * an actionHandle entry, read from the plugin's notifications object, or null when there is none.
 */
package unnamed;

import java.util.Map;

import me.carda.awesome_notifications.AwesomeNotificationsPlugin;
import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.listeners.AwesomeEventListener;

public final class AwesomeEventForwarder implements AwesomeEventListener {
    public final AwesomeNotificationsPlugin plugin;

    public AwesomeEventForwarder(AwesomeNotificationsPlugin awesomeNotificationsPlugin) {
        this.plugin = awesomeNotificationsPlugin;
    }

    @Override // me.carda.awesome_notifications.core.listeners.AwesomeEventListener
    public final void onNewAwesomeEvent(String str, Map map) {
        AwesomeNotificationsPlugin awesomeNotificationsPlugin = this.plugin;
        if (awesomeNotificationsPlugin.pluginChannel != null) {
            if ("silentAction".equals(str)) {
                try {
                    // If getActionHandle throws, put never runs, so the event goes out without the
                    // actionHandle key.
                    map.put("actionHandle", awesomeNotificationsPlugin.awesomeNotifications != null ? awesomeNotificationsPlugin.awesomeNotifications.getActionHandle() : null);
                } catch (AwesomeNotificationsException e) {
                }
            }
            awesomeNotificationsPlugin.pluginChannel.a(str, map, null);
        }
    }
}
