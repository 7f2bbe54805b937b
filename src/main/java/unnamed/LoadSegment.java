package unnamed;

/**
 * One executable PT_LOAD segment of an ELF library: where its bytes start in the file, the virtual
 * address they load at, and how many bytes the file holds.
 */
public final class LoadSegment {
    public final long offset;
    public final long virtualAddress;
    public final long fileSize;

    public LoadSegment(long offset, long virtualAddress, long fileSize) {
        this.offset = offset;
        this.virtualAddress = virtualAddress;
        this.fileSize = fileSize;
    }
}
