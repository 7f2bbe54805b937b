// Replaces a renamed marker interface that DefaultInstances' shared instances implement.
package unnamed;

public interface InstanceMarker {
}
