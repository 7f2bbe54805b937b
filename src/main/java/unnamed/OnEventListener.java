/*
 * Single-method callback that receives one EventInfo per onEvent call.
 */
package unnamed;

public interface OnEventListener {
    void onEvent(EventInfo event);
}
