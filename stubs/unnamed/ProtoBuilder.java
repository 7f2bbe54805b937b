// Replaces a protobuf-lite message builder (billing's protos are not rebuilt), inlined under another name: copies its message before the first write after a build.
package unnamed;

public final class ProtoBuilder {
    public Message instance;

    public ProtoBuilder(Message instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        instance = instance.copy();
    }

    public Message build() {
        instance.mutable = false;
        return instance;
    }

    public abstract static class Message {
        public boolean mutable = true;

        public boolean isMutable() {
            return mutable;
        }

        public abstract Message copy();
    }
}
