/*
 * Holds one DelegateTarget in a public final field that is set once at construction.
 */
package unnamed;

public final class DelegateHolder {
  public final DelegateTarget delegate;

  public DelegateHolder(DelegateTarget delegate) {
    this.delegate = delegate;
  }
}
