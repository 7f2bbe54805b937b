// Stand-in for Firebase Crashlytics' metadata write task, inlined under another name: nothing is persisted here.
package unnamed;

public final class MetadataWriteTask implements Runnable {
    public final int kind;
    public final UserMetadata metadata;

    public MetadataWriteTask(int kind, UserMetadata metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
    }
}
