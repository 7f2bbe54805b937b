/*
 * Three modes, from IGNORE through RESPECT_PERFORMANCE to RESPECT_ALL.
 */
package unnamed;

public enum RespectMode {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
