package unnamed;

/** A no-argument action the player's sheets run when closed (a Task under the name its callers give it). */
public interface FallbackLoader extends Task {
}
