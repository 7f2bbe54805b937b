/*
 * List marked RandomAccess that adds head, which takes an int and returns another HeadableList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface HeadableList<T> extends List<T>, RandomAccess {
    HeadableList<T> head(int i);
}
