package unnamed;

/**
 * Abstract base with no members of its own. All behavior comes from ResourceHandle and subclasses.
 */
public abstract class ManagedResource implements ResourceHandle {}
