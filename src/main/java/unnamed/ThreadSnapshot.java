/*
 * Immutable value holding a thread's name, an importance number and its list of frames, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends qw0 {
    public final String name;
    public final int importance;
    public final List frames;

    /**
     * The arguments come in the order importance, name, frames, which differs from the field
     * order.
     */
    public ThreadSnapshot(int i, String str, List list) {
        this.name = str;
        this.importance = i;
        this.frames = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof qw0) {
            ThreadSnapshot threadSnapshot = (ThreadSnapshot) ((qw0) obj);
            if (this.name.equals(threadSnapshot.name) && this.importance == threadSnapshot.importance && this.frames.equals(threadSnapshot.frames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, using XOR and multiplication by
        // 1000003, so equal snapshots hash equally.
        return this.frames.hashCode() ^ ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003);
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
