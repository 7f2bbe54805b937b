/*
 * Mutable holder of seven long counters, all starting at zero.
 */
package unnamed;

public final class ByteCounters {
    public long valueA;
    public long valueB;
    public long valueC;
    public long valueD;
    public long valueE;
    public long valueF;
    public long valueG;
}
