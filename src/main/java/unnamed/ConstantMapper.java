/*
 * Ignores its Integer input and always returns the fixed value given at construction.
 */
package unnamed;

public final class ConstantMapper implements Mapper {
  public final int value;

  public ConstantMapper(int value) {
    this.value = value;
  }

  @Override
  public Object apply(Object input) {
    // The cast fails for non-Integer input; a null input passes.
    Integer ignored = (Integer) input;
    return value;
  }
}
