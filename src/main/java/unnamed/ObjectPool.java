/*
 * A bounded stack of reusable objects. acquire pops the item released last, or returns null when
 * empty, and obtain falls back to the factory in that case. release pushes an item only if that
 * same object is not already held and there is room. setAt writes straight to an index, growing
 * the array when needed and raising size to cover the index.
 */
package unnamed;

import java.util.function.Supplier;

public final class ObjectPool {
    public int size;
    public Object[] items;
    public Supplier<?> factory;

    public Object acquire() {
        Object[] objArr = this.items;
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object obj2 = objArr[i2];
        // A null inside the occupied range makes acquire throw here instead of returning it.
        obj2.getClass();
        objArr[i2] = null;
        this.size--;
        return obj2;
    }

    // The entity system's pools make a new object when empty.
    public Object obtain() {
        Object obj = acquire();
        return obj != null ? obj : this.factory.get();
    }

    public boolean release(Object poolItem) {
        Object[] objArr = this.items;
        poolItem.getClass();
        int i = this.size;
        int i2 = 0;
        // Scans the held items by identity. A duplicate is reported and rejected, and when the
        // pool is full the item is refused with false.
        while (true) {
            if (i2 >= i) {
                if (this.size < objArr.length) {
                    objArr[i] = poolItem;
                    this.size = i + 1;
                    return true;
                }
                return false;
            } else if (objArr[i2] == poolItem) {
                CoroutineErrors.reportError("Already in the pool!");
                return false;
            } else {
                i2++;
            }
        }
    }

    public void setAt(int i, Object obj) {
        Object[] objArr = this.items;
        if (i >= objArr.length) {
            // The new length is twice the index, so index 8 on a 4-slot array makes 16 slots.
            Object[] objArr2 = new Object[i * 2];
            System.arraycopy(objArr, 0, objArr2, 0, objArr.length);
            this.items = objArr2;
        }
        this.size = Math.max(this.size, i + 1);
        this.items[i] = obj;
    }

    /**
     * Leaves items and factory null, so every method but setAt fails until they are set.
     */
    public ObjectPool() {
    }

    public ObjectPool(int i, Supplier<?> factory) {
        this(i);
        this.factory = factory;
    }

    public ObjectPool(int i) {
        // Capacity must be positive; zero or a negative value fails through Checks.require.
        if (i <= 0) {
            Checks.require("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[i];
    }
}
