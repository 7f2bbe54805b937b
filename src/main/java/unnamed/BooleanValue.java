package unnamed;

import java.io.Serializable;

/** References a boolean, which can be passed around and modified by reference. */
public final class BooleanValue implements Serializable {

  /** The referenced value. */
  public boolean value;

  @Override
  public final String toString() {
    // Gives "true" or "false" with no wrapper text.
    return String.valueOf(value);
  }
}
