/*
 * Holds the suspended locals of FileDataSource.Companion.readFile (its result, open stream, saved
 * state and label) and re-enters readFile with itself when resumed.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileStreamContinuation extends ContinuationBase {
    public Object result;
    public FileInputStream inputStream;
    public Object savedState;
    public int label;
    public final FileDataSource owner;

    public FileStreamContinuation(FileDataSource fileDataSource, ContinuationBase frame) {
        super(frame);
        this.owner = fileDataSource;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering readFile with this same frame.
        this.label |= Integer.MIN_VALUE;
        return FileDataSource.Companion.readFile(this.owner, this);
    }
}
