// Replaces a renamed coroutine timer holder: carries the delay that a timed dispatch waits.
package unnamed;

public final class TimerHolder {
    public long timeoutMs;
}
