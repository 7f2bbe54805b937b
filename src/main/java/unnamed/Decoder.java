/*
 * Declares one operation that turns a frame on a numbered channel into decoded bytes.
 */
package unnamed;

public interface Decoder {
   byte[] decode(int channel, byte[] frame);
}
