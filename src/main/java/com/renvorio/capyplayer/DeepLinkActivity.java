/*
 * Forwards an incoming view intent to the app's launcher activity and then closes itself. It
 * builds a fresh ACTION_VIEW intent aimed at the launcher component, copying only the data, type,
 * clip data and URI-grant flags. It then searches this app's tasks for one whose base class is
 * MainActivity or starts with MainActivity's name plus ".logo". A matching task receives the
 * intent in place; otherwise a new task is started. Runtime failures are logged, and finish runs
 * in every case.
 */
package com.renvorio.capyplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.CertUtil;
import unnamed.StringParser;

public final class DeepLinkActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent externalIntent = getIntent();
            // The target is whichever launcher entry the package manager reports now; a null entry
            // or component reaches the IllegalStateException below.
            Intent launcherIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launcherIntent != null) {
                ComponentName componentName = launcherIntent.getComponent();
                if (componentName != null) {
                    Intent mainIntent = new Intent(Intent.ACTION_VIEW);
                    mainIntent.setComponent(componentName);
                    mainIntent.setDataAndType(externalIntent.getData(), externalIntent.getType());
                    mainIntent.setClipData(externalIntent.getClipData());
                    // Of the caller's flags, only the four URI-grant bits are kept, so access to
                    // the shared content carries over. SINGLE_TOP and REORDER_TO_FRONT reuse a
                    // running instance instead of stacking another one.
                    mainIntent.setFlags(
                            (externalIntent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION))
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    );

                    String targetClassName = MainActivity.class.getName();
                    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    // Find an existing task of this app rooted at the main activity (or one of its aliases)
                    ActivityManager.AppTask targetTask = null;
                    for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                        ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                        ComponentName baseComponent;
                        if (taskInfo != null && taskInfo.baseIntent != null) {
                            baseComponent = taskInfo.baseIntent.getComponent();
                        } else {
                            baseComponent = null;
                        }
                        // Tasks are skipped unless their base component's package equals this
                        // app's package; a null base component is passed as a null package name.
                        if (!CertUtil.equal(baseComponent == null ? null : baseComponent.getPackageName(), getPackageName())) {
                            continue;
                        }
                        // MainActivity and any alias whose class name starts with MainActivity's
                        // name plus ".logo" count as the root of an existing app task.
                        if (CertUtil.equal(baseComponent.getClassName(), targetClassName)
                                || StringParser.startsWith(baseComponent.getClassName(), targetClassName + ".logo", false)) {
                            targetTask = task;
                            break;
                        }
                    }

                    if (targetTask != null) {
                        targetTask.startActivity(this, mainIntent, null);
                    } else {
                        // With no matching task, NEW_TASK lets the launcher activity open in a
                        // task of its own.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                    }
                    return;
                }
            }
            throw new IllegalStateException("No enabled app launcher entry");
        } catch (RuntimeException forwardingError) {
            Log.e("DeepLinkActivity", "Failed to forward external link", forwardingError);
        } finally {
            // finish runs after a successful forward, after the logged IllegalStateException, and
            // after any other runtime failure, so this activity closes on every path.
            finish();
        }
    }
}
