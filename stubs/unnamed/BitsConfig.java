// Replaces the danmaku engine's entity-family builder (the entity system's Family.Builder), inlined under another name: the component sets an entity must all have, have one of, and have none of.
package unnamed;

public final class BitsConfig {
    public BitArray allOf;
    public BitArray oneOf;
    public BitArray noneOf;

    public BitsConfig(int unused, boolean unusedFlag) {
    }

    /** One key a combination of sets: building the same sets again returns the key built first. */
    public BitSetKey build() {
        String hash = "a:" + BitSetKey.toBitString(allOf) + "o:" + BitSetKey.toBitString(oneOf) + "e:" + BitSetKey.toBitString(noneOf);
        BitSetKey key = (BitSetKey) BitSetKey.REGISTRY.get(hash);
        if (key == null) {
            key = new BitSetKey(allOf, oneOf, noneOf);
            BitSetKey.REGISTRY.put(hash, key);
        }
        return key;
    }
}
