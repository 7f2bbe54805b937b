/*
 * Two axis values, HORIZONTAL then VERTICAL, with ordinals 0 and 1.
 */
package unnamed;

public enum Orientation {

    HORIZONTAL,
    VERTICAL;

    Orientation() {
    }
}
