/*
 * Three horizontal placements for text: left, centered and right.
 */
package unnamed;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
