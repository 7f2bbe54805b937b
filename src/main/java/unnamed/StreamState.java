package unnamed;

/**
 * Lifecycle states, from open through the input (I) and output (O) sides shutting down, to closed.
 */
public enum StreamState {
  /**
   * Constants follow the lifecycle order, so reordering them changes their ordinals.
   */
  OPEN,

  ISHUTTING,

  ISHUT,

  OSHUTTING,

  OSHUT,

  CLOSED
}
