/*
 * Static helpers that each forward one call to an Android platform API: creating a ContentInfo
 * builder and setting its link URI and flags, enabling picture-in-picture auto-enter, and reading
 * the android:text value of a translation response. These platform APIs need API level 31 or
 * higher.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApi {

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setAutoEnter(PictureInPictureParams.Builder builder, boolean enabled) {
        builder.setAutoEnterEnabled(enabled);
    }

    public static TranslationResponseValue getTextValue(
            ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
