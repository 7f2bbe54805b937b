/*
 * Shared, stateless listener whose onEvent does nothing, for places that require a listener.
 */
package unnamed;

public final class NoOpListener implements EventListener {
  public static final NoOpListener INSTANCE = new NoOpListener();


  @Override
  public final void onEvent() {
    // no-op
  }
}
