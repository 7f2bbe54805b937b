package unnamed;

import java.util.Comparator;
import java.util.List;

public final class CoroutineHelpers {
    /** Sorts list in place unless cancelled first; false means cancelled and list unsorted. */
    public static boolean sortChecked(List list, CancelCheck cancelCheck, Comparator comparator) {
        if ((Boolean) cancelCheck.check()) {
            return false;
        }
        list.sort(comparator);
        return true;
    }
}
