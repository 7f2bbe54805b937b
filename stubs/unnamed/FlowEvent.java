// Replaces Compose's Interaction, renamed: the marker type of the events an interaction source emits.
package unnamed;

public interface FlowEvent {
}
