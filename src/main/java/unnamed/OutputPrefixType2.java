/*
 * Three named shared instances, with toString giving the name. With no equals override, two
 * instances with the same name are still unequal.
 */
package unnamed;

public final class OutputPrefixType2
{
  public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
  public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");
  public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
  public final String prefixName;
  
  public OutputPrefixType2(String prefixName) {
    this.prefixName = prefixName;
  }
  
  @Override
  public final String toString() {
    return this.prefixName;
  }
}
