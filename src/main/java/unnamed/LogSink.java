/*
 * Declares a single write callback that takes an int, a Throwable and a byte array.
 */
package unnamed;

public interface LogSink {
    void write(int i, Throwable th, byte[] bArr);
}
