// Replaces Compose's RecomposeScope under another name: the update block a restart group leaves (here a whole composition runs again instead).
package unnamed;

public final class n55 {
    public Object d;
}
