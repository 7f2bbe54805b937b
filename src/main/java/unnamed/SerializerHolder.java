/*
 * Hands out the shared EpisodeSerializer instance as its n03 serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final n03 serializer() {
        return EpisodeSerializer.INSTANCE;
    }
}
