/*
 * Checks MediaUriKey equality: keys with the same uri and flag whose filter arrays hold the same
 * extensions in any order, duplicates included, are equal and hash alike, while a different flag
 * or fewer extensions makes them unequal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaUriKeyTest {
    @Test
    public void keysCompareTheirFiltersAsASet() {
        Uri uri = Uri.parse("content://media/external/video");
        MediaUriKey key = new MediaUriKey(uri, new String[]{"mp4", "mkv"}, true);
        MediaUriKey sameFilters = new MediaUriKey(uri, new String[]{"mkv", "mp4", "mkv"}, true);
        assertEquals(key, sameFilters);
        assertEquals(key.hashCode(), sameFilters.hashCode());
        assertNotEquals(key, new MediaUriKey(uri, new String[]{"mp4", "mkv"}, false));
        assertNotEquals(key, new MediaUriKey(uri, new String[]{"mp4"}, true));
    }
}
