// Replaces a lazy list's item provider, inlined under another name: the entries after a key and the list's total size.
package unnamed;

import java.util.List;

public interface Provider {
    List entriesFor(Integer key);

    int totalSize();
}
