/*
 * Empty abstract base that implements ContentSpec and declares no members of its own.
 */
package unnamed;

public abstract class ContentBase implements ContentSpec {
}
