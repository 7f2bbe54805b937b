// Replaces protobuf-lite's Parser: what a message's parser method hands out.
package unnamed;

public interface ValueMessageParser {
}
