/*
 * Holds one process-wide LinkedHashMap that keeps entries in insertion order and has no
 * synchronization of its own.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ObjectRegistry {
   public static final LinkedHashMap entries = new LinkedHashMap<>();
}
