/*
 * Abstract subclass of BaseResource that adds no members.
 */
package unnamed;

public abstract class ResourceBase extends BaseResource {

}
