// Replaces Compose's MutableVector list view: a read-only List over an EventBuffer.
package unnamed;

import java.util.AbstractList;

public final class VectorListView extends AbstractList<Object> {
    public final EventBuffer vector;

    public VectorListView(EventBuffer vector) {
        this.vector = vector;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, vector.size);
        return vector.content[index];
    }

    @Override
    public int size() {
        return vector.size;
    }
}
