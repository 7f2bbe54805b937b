package unnamed;

/** A picture the player loads from a local file (ListQuery kind 18 decodes it). */
public interface ValueLoader {
    String path();
}
