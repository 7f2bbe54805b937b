/*
 * A BaseRange given a name and an int start and end, nothing more.
 */
package unnamed;

public final class TimeRange extends BaseRange {
    public TimeRange(String name, int start, int end) {
        super(name, start, end);
    }
}
