/*
 * Four modes, whose ordinals follow their declaration order, 0 for POJO through 3 for AUTO.
 */
package unnamed;

public enum ObjectMode {
    POJO,
    MANAGED,
    UNMANAGED,
    AUTO;
}
