// Replaces protobuf-lite's Writer (package-private in Tink's shaded protobuf): where a schema writes a message's fields.
package unnamed;

public interface SchemaWriter {
}
