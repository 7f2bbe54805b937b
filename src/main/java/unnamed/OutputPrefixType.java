package unnamed;

/** Output prefix variant of a key. */
public final class OutputPrefixType {
  /** TINK prefix type. */
  public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
  /** CRUNCHY prefix type. */
  public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
  /** LEGACY prefix type. */
  public static final OutputPrefixType LEGACY = new OutputPrefixType("LEGACY");
  /** No prefix. */
  public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");

  public final String name;

  /**
   * equals is not overridden, so a new instance named "TINK" is not equal to TINK.
   */
  public OutputPrefixType(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }
}
