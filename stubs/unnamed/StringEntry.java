// Replaces Play Billing's string proto message (billing is not rebuilt), inlined under another name: one string value.
package unnamed;

public final class StringEntry extends ProtoBuilder.Message {
    public String value = "";

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new StringEntry());
    }

    public static void setValue(StringEntry entry, String value) {
        entry.value = value;
    }

    @Override
    public ProtoBuilder.Message copy() {
        StringEntry entry = new StringEntry();
        entry.value = value;
        return entry;
    }
}
