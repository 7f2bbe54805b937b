/*
 * Abstract subtype of AsyncLauncher that adds no members of its own.
 */
package unnamed;

public abstract class DerivedBase extends AsyncLauncher {}
