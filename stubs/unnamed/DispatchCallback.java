// Replaces a renamed callback interface: the work a timed poster runs.
package unnamed;

public interface DispatchCallback extends Runnable {
}
