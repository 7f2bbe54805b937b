// Stand-in for Firebase's FirebaseOptions: the values an app is initialized with.
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseAppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    /**
     * Unlike FirebaseOptions, which throws IllegalStateException when applicationId is empty or
     * blank, this constructor checks nothing, and its seventh argument is ignored.
     */
    public FirebaseAppOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId, String storageBucket, String unused, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }

    /** Reads the options from the app's string resources; null without a google_app_id. */
    public static FirebaseAppOptions fromResources(Context context) {
        String applicationId = stringResource(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        return new FirebaseAppOptions(applicationId, stringResource(context, "google_api_key"),
                stringResource(context, "firebase_database_url"), stringResource(context, "ga_trackingId"),
                stringResource(context, "gcm_defaultSenderId"), stringResource(context, "google_storage_bucket"),
                null, stringResource(context, "project_id"));
    }

    private static String stringResource(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
