// Replaces Firebase's Unqualified marker: the qualifier of a binding that has none.
package unnamed;

public @interface NoQualifier {
}
