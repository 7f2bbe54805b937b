// Replaces a renamed holder that two libraries share: the share_plus plugin's share object (its context, the scope its share coroutines run in, the activity the share sheet starts from) and Crashlytics' file store (the folder its marker files go in).
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public class yw1 {
    public static final int SHARE_REQUEST = 0x5348;
    public Context context;
    public CoroutineScope scope;
    public File filesDir;
    // The dispatcher a share's intent is built on (it copies files).
    public CoroutineDispatcher workDispatcher = Dispatchers.getIO();
    // The attached activity, if any: shares start from it, else from the context in a new task.
    public android.app.Activity activity;
    // The FileProvider authority shared files are handed out under, and the chooser callback's PendingIntent flags.
    public final LazyValue authorityProvider = new LazyValue(() -> context.getPackageName() + ".flutter.share_provider");
    public final LazyValue flagsProvider = new LazyValue(() -> android.os.Build.VERSION.SDK_INT >= 31 ? 0x2000000 : 0);

    // Files to share are copied here first; each share clears it.
    public File cacheDir() {
        return new File(context.getCacheDir(), "share_plus");
    }

    // "image/png" gives "image"; a type without a slash is "*".
    public static String mimeCategory(String mimeType) {
        int slash = mimeType.indexOf('/');
        return slash == -1 ? "*" : mimeType.substring(0, slash);
    }

    // Starts a built share intent: from the attached activity, whose result for SHARE_REQUEST is the
    // sheet's answer; outside an activity it needs a task of its own.
    public void handleIntent(Intent intent) {
        if (activity != null) {
            activity.startActivityForResult(intent, SHARE_REQUEST);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
