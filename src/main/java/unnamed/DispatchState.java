/*
 * Three dispatch states: not yet known, dispatching, or not dispatching.
 */
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
