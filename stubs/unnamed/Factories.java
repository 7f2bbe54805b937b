// Replaces renamed Compose and Kotlin factories: ImageBitmap(width, height, config) and listOf.
package unnamed;

import android.graphics.Bitmap;
import java.util.Arrays;
import java.util.List;

public final class Factories {
    public static BitmapImage createImage(int width, int height, int config) {
        return new BitmapImage(Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888));
    }

    public static List<Object> listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
