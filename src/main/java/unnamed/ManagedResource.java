package unnamed;

/**
 * Abstract base with no members of its own. All behavior comes from AutoCloseable and subclasses.
 */
public abstract class ManagedResource implements AutoCloseable {}
