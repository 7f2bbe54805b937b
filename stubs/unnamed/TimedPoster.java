// Replaces a renamed scheduler interface: runs a callback after a delay.
package unnamed;

public interface TimedPoster {
    void dispatchTimed(long time, DispatchCallback callback);
}
