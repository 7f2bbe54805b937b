// Replaces a renamed library type that kind 25 of TypedHolder makes two of. No member of it is called yet.
package unnamed;

public final class nz3 {
}
