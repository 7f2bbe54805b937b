/*
 * Immutable value holding a layout direction, an integer offset and a long selectable id, with
 * equality, hashing and a text form that each use all three fields.
 */
package unnamed;

public final class AnchorInfo {
    public final LayoutDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(LayoutDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object pOther) {
        if (this == pOther) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(pOther instanceof AnchorInfo)) return false;
        AnchorInfo anchorInfo = (AnchorInfo) pOther;
        if (this.direction != anchorInfo.direction) return false;
        if (this.offset != anchorInfo.offset) return false;
        return this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (direction hash * 31 + offset) * 31 + id hash; e.g. a direction hash
        // of 1, offset 2 and id 3 give (31 + 2) * 31 + 3 = 1026.
        int result = direction.hashCode() * 31;
        result = (result + offset) * 31;
        return Long.hashCode(selectableId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnchorInfo(direction=");
        sb.append(direction);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", selectableId=");
        // The helper gets the id, the closing text and the builder, and its result is the returned
        // string.
        return StringFormatter.finishWithLong(this.selectableId, ")", sb);
    }
}
