// Stand-in for the flutter_dynamic_icon plug-in's icon switcher: the chosen icon is the launcher activity-alias named after it.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class IconUpdater {
    static final String PREFS = "flutter_dynamic_icon";
    static final String KEY = "iconName";

    private IconUpdater() {
    }

    /** The launcher aliases that the manifest declares; each is one icon. */
    static List<ActivityInfo> aliases(Context context) {
        List<ActivityInfo> aliases = new ArrayList<>();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    if (info.targetActivity != null) {
                        aliases.add(info);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return aliases;
    }

    /** Enables the alias of the stored icon name and disables the others; with no name the manifest's states stand. */
    public static void updateIcon(Context context) {
        String iconName = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        PackageManager pm = context.getPackageManager();
        for (ActivityInfo alias : aliases(context)) {
            int state = iconName == null ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    : alias.name.endsWith("." + iconName) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            pm.setComponentEnabledSetting(new ComponentName(context, alias.name), state, PackageManager.DONT_KILL_APP);
        }
    }
}
