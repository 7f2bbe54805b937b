/*
 * Continuation state for ThumbnailService.execute: resuming stores the result and calls execute
 * again with this object.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationBase {
    public Object resultValue;
    public int resumeState;
    public final ThumbnailService owner;
    public SettingsStore2 job;

    public ContinuationWrapper2(ThumbnailService thumbnailService, ContinuationBase completion) {
        super(completion);
        this.owner = thumbnailService;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.resultValue = obj;
        // Sets the top bit while keeping the lower state bits.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
