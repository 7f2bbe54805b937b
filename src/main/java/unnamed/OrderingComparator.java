/*
 * A single Comparator whose kind field selects one of many orderings over different element types.
 * The static instances preset a few kinds, and the constructor accepts any int. Each case casts
 * both arguments to the type it expects, so arguments of the wrong type throw ClassCastException.
 * The orderings include focus-tree position, rectangle edges, z-order with a hash tie-break,
 * indices, timestamps, string suffixes, scores, weights, type-ranked values and map keys. Any kind
 * without its own case, including 19, compares Long values.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class OrderingComparator implements Comparator
{
    /**
     * The names are bound to kind numbers only. Kind 2 compares zOrder before hashCode, and kind
     * 19 has no case of its own, so it uses the Long default.
     */
    public static final OrderingComparator BY_ANCESTRY = new OrderingComparator(0);
    public static final OrderingComparator BY_BOUNDS_TOP = new OrderingComparator(1);
    public static final OrderingComparator BY_HASH = new OrderingComparator(2);
    public static final OrderingComparator BY_BOUNDS_BOTTOM = new OrderingComparator(3);
    public static final OrderingComparator BY_FIELD = new OrderingComparator(4);
    public static final OrderingComparator BY_LONG_VALUE_4 = new OrderingComparator(19);
    /**
     * Selects the comparison branch: values 0 to 18 have dedicated cases and every other value
     * uses the default.
     */
    public final int kind;

    public OrderingComparator(int i) {
        this.kind = i;
    }

    @Override
    public int compare(Object second, Object object2)
    {
        switch (kind) {
            case 0: {
                FocusItem focusItem = (FocusItem)second;
                FocusItem otherItem = (FocusItem)object2;
                // Focus owners sort before non-owners, and two non-owners compare equal.
                if (FocusHelper.isFocusOwner(focusItem) && FocusHelper.isFocusOwner(otherItem)) {
                    ComposerEvents focusNode = AppUtils.requireLayoutNode(focusItem);
                    ComposerEvents focusNode2 = AppUtils.requireLayoutNode(otherItem);
                    // When ex2.f returns true for the two resolved nodes, the method falls through
                    // to return 0.
                    if (!ex2.f(focusNode, focusNode2)) {
                        // Ancestor chains, ordered from the root down
                        Object[] des1 = new FocusNode[16];
                        int count1 = 0;
                        while (focusNode != null) {
                            int needed = count1 + 1;
                            if (des1.length < needed) {
                                // Capacity doubles as needed, for example from 16 to 32 when the
                                // 17th ancestor arrives.
                                Object[] elements = new Object[Math.max(needed, des1.length * 2)];
                                System.arraycopy(des1, 0, elements, 0, des1.length);
                                des1 = elements;
                            }
                            if (count1 != 0) {
                                // Each node is inserted at index 0 by shifting the existing
                                // entries right. After the walk ends, des1[0] holds the topmost
                                // node and the last entry holds the starting node.
                                System.arraycopy(des1, 0, des1, 1, count1);
                            }
                            des1[0] = focusNode;
                            count1++;
                            focusNode = focusNode.parent();
                        }
                        Object[] des2 = new FocusNode[16];
                        int count2 = 0;
                        while (focusNode2 != null) {
                            int needed = count2 + 1;
                            if (des2.length < needed) {
                                Object[] elements2 = new Object[Math.max(needed, des2.length * 2)];
                                System.arraycopy(des2, 0, elements2, 0, des2.length);
                                des2 = elements2;
                            }
                            if (count2 != 0) {
                                System.arraycopy(des2, 0, des2, 1, count2);
                            }
                            des2[0] = focusNode2;
                            count2++;
                            focusNode2 = focusNode2.parent();
                        }
                        // Only the shared depth is walked: chains of length 3 and 5 compare
                        // indices 0 through 2.
                        int last = Math.min(count1 - 1, count2 - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                if (!ex2.f(des1[index], des2[index])) {
                                    // At the first depth where ex2.f returns false, the result is
                                    // ex2.r applied to the two nodes' placeOrder values.
                                    return ex2.r(((FocusNode)des1[index]).placeOrder(),
                                                 ((FocusNode)des2[index]).placeOrder());
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached when one chain is a prefix of the other, e.g. one node is an
                        // ancestor of the other, or when either chain is empty: with no common
                        // ancestor the comparison fails.
                        ErrorUtils.illegalState("Could not find a common ancestor between the two FocusModifiers.");
                        return 0;
                    }
                } else if (FocusHelper.isFocusOwner(focusItem)) {
                    return -1;
                } else {
                    if (FocusHelper.isFocusOwner(otherItem)) {
                        return 1;
                    }
                }
                return 0;
            }
            case 1: {
                Positioned first = (Positioned)second;
                Positioned other = (Positioned)object2;
                RectBounds bounds = first.bounds();
                RectBounds bounds2 = other.bounds();
                // Kind 1 compares left edges, then top, bottom and right. Float.compare ranks NaN
                // above every other value and -0.0 below 0.0.
                int i = Float.compare(bounds.left, bounds2.left);
                if (i == 0) {
                    i = Float.compare(bounds.top, bounds2.top);
                    if (i == 0) {
                        i = Float.compare(bounds.bottom, bounds2.bottom);
                        if (i == 0) {
                            i = Float.compare(bounds.right, bounds2.right);
                        }
                    }
                }
                return i;
            }
            case 2: {
                FocusNode node = (FocusNode)second;
                FocusNode node2 = (FocusNode)object2;
                // The zOrder arguments are passed in the opposite order from kind 10. Ties fall
                // back to hashCode.
                int i = ex2.r(node2.zOrder, node.zOrder);
                if (i == 0) {
                    i = ex2.r(node.hashCode(),
                              node2.hashCode());
                }
                return i;
            }
            case 3: {
                Positioned first = (Positioned)second;
                Positioned other = (Positioned)object2;
                RectBounds bounds = first.bounds();
                RectBounds bounds2 = other.bounds();
                // Kind 3 compares right edges in reverse. For example, a first right edge of 50
                // against a second of 80 gives Float.compare(80, 50) = 1, so the first item sorts
                // after the second. Left edges are also reversed, while top and bottom stay
                // ascending.
                int i = Float.compare(bounds2.right, bounds.right);
                if (i == 0) {
                    i = Float.compare(bounds.top, bounds2.top);
                    if (i == 0) {
                        i = Float.compare(bounds.bottom, bounds2.bottom);
                        if (i == 0) {
                            i = Float.compare(bounds2.left, bounds.left);
                        }
                    }
                }
                return i;
            }
            case 4: {
                BoundsEntry entry = (BoundsEntry)second;
                BoundsEntry entry2 = (BoundsEntry)object2;
                // Kind 4 compares only top and then bottom, so entries that differ only
                // horizontally compare equal.
                int i = Float.compare(((RectBounds)entry.bounds).top,
                                      ((RectBounds)entry2.bounds).top);
                if (i == 0) {
                    i = Float.compare(((RectBounds)entry.bounds).bottom,
                                      ((RectBounds)entry2.bounds).bottom);
                }
                return i;
            }
            // Kinds 6 and 5 both order ascending by index.
            case 6: {
                IndexedItem indexedItem = (IndexedItem)second;
                IndexedItem indexedItem2 = (IndexedItem)object2;

                Integer index = Integer.valueOf(indexedItem.index);
                return index.compareTo(indexedItem2.index);
            }
            case 5: {
                IndexedItem indexedItem = (IndexedItem)second;
                IndexedItem indexedItem2 = (IndexedItem)object2;

                Integer index = Integer.valueOf(indexedItem.index);
                return index.compareTo(indexedItem2.index);
            }
            case 7: {
                Timestamped t1 = (Timestamped)second;
                Timestamped t2 = (Timestamped)object2;

                // Kind 7 orders ascending by start.
                Long timestamp = Long.valueOf(t1.start);
                return timestamp.compareTo(t2.start);
            }
            case 8: {
                String text = (String)second;
                String text2 = (String)object2;

                // These getClass calls force a NullPointerException on null arguments before any
                // comparison is made.
                text.getClass();
                text2.getClass();

                // Comparison starts at index 4, so the first four characters are ignored. "abcdX"
                // against "wxyzA" is decided by 'X' against 'A'. Strings with no differing
                // character from index 4 on are ordered shorter first, so "zz" sorts before "aaa".
                int i = 4;
                for (int min = Math.min(text.length(), text2.length()); i < min; i++) {
                    char ch = text.charAt(i);
                    char ch2 = text2.charAt(i);
                    if (ch != ch2) {
                        if (ex2.r(ch, ch2) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                int length = text.length();
                int length2 = text2.length();
                return length == length2 ? 0 : length < length2 ? -1 : 1;
            }
            case 9: {
                Score first = (Score)second;
                Score score = (Score)object2;

                first.getClass();
                score.getClass();

                int value = score.value;
                // Kind 9 orders larger values first. For example, first = 3 and score = 7 give 7 -
                // 3 = 4, so the 3 sorts after the 7.
                return value - first.value;
            }
            case 10: {
                FocusNode focusNode = (FocusNode)second;
                FocusNode other = (FocusNode)object2;
                // Kind 10 passes zOrder with the first node first. Distinct nodes whose zOrder and
                // hashCode both tie compare equal.
                int j = ex2.r(focusNode.zOrder, other.zOrder);
                if (j == 0) {
                    j = ex2.r(focusNode.hashCode(),
                              other.hashCode());
                }
                return j;
            }
            case 11: {
                String text = (String)second;
                String text2 = (String)object2;
                // Kind 11 reverses natural string order.
                return text2.compareTo(text);
            }
            // Kinds 12 and 13 share one ascending order by timeUs.
            case 12:
            case 13: {
                Chapter ch1 = (Chapter)second;
                Chapter ch2 = (Chapter)object2;

                Long timeUs = Long.valueOf(ch1.timeUs);
                return timeUs.compareTo(ch2.timeUs);
            }
            case 14: {
                Weighted w1 = (Weighted)second;
                Weighted w2 = (Weighted)object2;

                // Kind 14 orders heavier items first. Weights 2 and 9 give 9.compareTo(2) > 0, so
                // the item with weight 2 sorts after.
                Integer weight = Integer.valueOf(w2.weight());
                return weight.compareTo(w1.weight());
            }
            case 15: {
                Ordinal ordinal1 = (Ordinal)second;
                Ordinal ordinal2 = (Ordinal)object2;

                int ord1 = ordinal1.ordinal;
                int ord2 = ordinal2.ordinal;
                // Kind 15 orders ascending by ordinal using explicit branches, so there is no
                // subtraction.
                if (ord1 > ord2) {
                    return 1;
                } else {
                    return ord1 == ord2 ? 0 : -1;
                }
            }
            case 16: {
                Keyed2 k1 = (Keyed2)second;
                Keyed2 k2 = (Keyed2)object2;
                return ValueComparator.compareValues(k1.key, k2.key);
            }
            case 17: {
                // Kind 17 ranks values of the same type natively as Boolean, String, Long or
                // Double, chosen via TypeKind.ordinalOf. Values of different nonzero types compare
                // by the difference of their type codes, so codes 2 and 5 give -3. A type 0 on
                // either side, or an unmatched ordinal, reaches throw null, which raises
                // NullPointerException.
                int type1 = TypeIdentifier.identify(second);
                int type2 = TypeIdentifier.identify(object2);

                if (type1 == type2) {
                    switch (TypeKind.ordinalOf(type1)) {
                        case 0:
                            return ((Boolean)second).compareTo((Boolean)object2);
                        case 1:
                            return ((String)second).compareTo((String)object2);
                        case 2:
                            return ((Long)second).compareTo((Long)object2);
                        case 3:
                            return ((Double)second).compareTo((Double)object2);
                        default:
                            throw null;
                    }
                } else if (type1 != 0 && type2 != 0) {
                    return type1 - type2;
                } else {
                    throw null;
                }
            }
            case 18: {
                Map.Entry entry1 = (Map.Entry)second;
                Map.Entry entry2 = (Map.Entry)object2;
                // Both keys must be Strings, or the cast throws.
                return ((String)entry1.getKey()).compareTo((String)entry2.getKey());
            }
            default: {
                Long value = (Long)second;
                Long value2 = (Long)object2;
                // This branch serves kind 19 and every unlisted kind. Unboxing a null argument
                // throws NullPointerException.
                return Long.compare(value, value2);
            }
        }
    }

}
