/*
 * Carries one Throwable in an immutable final field.
 */
package unnamed;

public final class ThrowableWrapper {
  public final Throwable throwable;

  public ThrowableWrapper(Throwable throwable) {
    this.throwable = throwable;
  }
}
