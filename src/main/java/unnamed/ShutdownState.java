/*
 * Six states in declaration order, from OPEN through ISHUTTING, ISHUT, OSHUTTING, OSHUT to CLOSED.
 */
package unnamed;

public enum ShutdownState {
    OPEN,
    ISHUTTING,
    ISHUT,
    OSHUTTING,
    OSHUT,
    CLOSED
}
