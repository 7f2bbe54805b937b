/*
 * Single-method source that exposes its items through a raw Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface ItemSource {
    Iterator iterator();
}
