// Replaces a renamed library type that DelegateHolder holds; none of its members are called.
package unnamed;

public interface DelegateTarget {
}
