/*
 * Declares no members of its own and only extends MarkerBase, so implementing it means
 * implementing MarkerBase.
 */
package unnamed;

public interface MarkerInterface extends MarkerBase {
}
