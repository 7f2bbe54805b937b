/*
 * Buffer that returns itself to the handle in pool on release; pool must be set first.
 */
package unnamed;

public final class PooledBuffer extends ReleasableBuffer {
    public BufferPoolHandle pool;

    @Override
    public final void release() {
        this.pool.release(this);
    }
}
