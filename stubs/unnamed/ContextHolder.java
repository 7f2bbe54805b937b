// Stand-in for the flutter_dynamic_icon plug-in's method handler (kind 0): keeps the chosen icon name and applies it through IconUpdater.
package unnamed;

import android.content.Context;

public final class ContextHolder implements MethodCallHandler {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, StatusListener result) {
        switch (call.method) {
            case "mSupportsAlternateIcons":
                result.onResult(!IconUpdater.aliases(context).isEmpty());
                break;
            case "mGetAlternateIconName":
                result.onResult(context.getSharedPreferences(IconUpdater.PREFS, Context.MODE_PRIVATE).getString(IconUpdater.KEY, null));
                break;
            case "mSetAlternateIconName":
                String iconName = call.argument("iconName");
                context.getSharedPreferences(IconUpdater.PREFS, Context.MODE_PRIVATE).edit().putString(IconUpdater.KEY, iconName).commit();
                IconUpdater.updateIcon(context);
                result.onResult(null);
                break;
            default:
                result.onComplete();
        }
    }
}
