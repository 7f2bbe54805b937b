/*
 * Checks MultiMapIterator over a MapMultimap whose backing LinkedHashMap keeps keys in insertion
 * order, so the values come out as a's then b's. totalSize is set by hand to the three values the
 * lists hold. The removal test expects it to drop to 2 when b's only value is removed, with key b
 * removed along with it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MultiMapIteratorTest {
    private static MapMultimap multimap() {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", new ArrayList<>(Arrays.asList(1, 2)));
        map.put("b", new ArrayList<>(Arrays.asList(3)));
        MapMultimap multimap = new MapMultimap(map);
        multimap.totalSize = 3;
        return multimap;
    }

    @Test
    public void iteratesEveryValueOfEveryKeyInOrder() {
        List<Object> seen = new ArrayList<>();
        MultiMapIterator it = new MultiMapIterator(multimap());
        while (it.hasNext()) {
            seen.add(it.next());
        }
        assertEquals(Arrays.asList(1, 2, 3), seen);
    }

    @Test
    public void removingTheLastValueOfAKeyDropsTheKey() {
        MapMultimap multimap = multimap();
        MultiMapIterator it = new MultiMapIterator(multimap);
        it.next();
        it.next();
        it.next();
        it.remove();
        assertFalse(multimap.backingMap.containsKey("b"));
        assertEquals(Arrays.asList(1, 2), multimap.backingMap.get("a"));
        // 3 values minus the one removed leaves 2.
        assertEquals(2, multimap.totalSize);
    }
}
