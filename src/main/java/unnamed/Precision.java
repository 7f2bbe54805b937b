/*
 * Enum with three constants that callers use to select a precision mode.
 */
package unnamed;

public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC;
}
