/*
 * Writes each emitted value's bytes to the inherited target, under the tag built from its index.
 */
package unnamed;

public class RecordSink extends BaseRecordSink {
    public RecordSink() {
    }

    public RecordSink(SinkState state) {
        super(state);
    }

    @Override
    public void emit(int index, RecordValue value) {
        RecordWriter.write(this.target, RecordTags.of(index), value.bytes());
    }
}
