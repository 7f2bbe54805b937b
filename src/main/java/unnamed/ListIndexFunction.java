/*
 * Index callback over a list. For every kind, invoke reads the element at the given position. It
 * returns null, except kind 5, which casts the element to CastMember and returns the string
 * "cast".
 */
package unnamed;

import java.util.List;

public final class ListIndexFunction implements ActionFunction2 {
    public final int kind;
    public final List list;

    public ListIndexFunction(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0: {
                // p1 must be a Number, and intValue truncates any fraction. Under the List
                // contract, a position outside 0 to size-1 makes get throw
                // IndexOutOfBoundsException, so a bad index surfaces here even though the element
                // is discarded.
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 1: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 2: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 3: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 4: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 5: {
                int position = ((Number) p1).intValue();
                // The cast runs before the return. An element that is not a CastMember throws
                // ClassCastException instead of yielding "cast".
                CastMember member = (CastMember) list.get(position);
                return "cast";
            }
            case 6: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 7: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 8: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 9: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 10: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 11: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            case 12: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
            // Negative kinds and kinds above 12 fall here and act like kind 0.
            default: {
                int position = ((Number) p1).intValue();
                list.get(position);
                return null;
            }
        }
    }
}
