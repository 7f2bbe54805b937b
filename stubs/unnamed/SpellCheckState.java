// Stand-in for the Flutter engine's SpellCheckChannel state.
package unnamed;

public final class SpellCheckState {
}
