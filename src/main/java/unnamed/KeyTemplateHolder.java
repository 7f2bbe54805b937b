/*
 * Holds a coroutine context with two parallel arrays, values and entries, both sized by length,
 * plus a count that starts at zero.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class KeyTemplateHolder {

    public final CoroutineContext keyTemplate;

    public final Object[] values;

    public final CoroutineContext.Element[] entries;

    public int count;

    public KeyTemplateHolder(int length, CoroutineContext key) {
        this.keyTemplate = key;
        this.values = new Object[length];
        this.entries = new CoroutineContext.Element[length];
    }
}
