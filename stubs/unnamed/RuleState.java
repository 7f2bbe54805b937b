// Replaces the danmaku engine's filter result component of an item entity, inlined under another name: the filter generation it was worked out under, and whether a filter matched.
package unnamed;

public final class RuleState extends ResettableBase {
    // -1 is no generation, so a new result is worked out on first use.
    public int generation = -1;
    public boolean matched;

    @Override
    public void reset() {
        generation = -1;
        matched = false;
    }
}
