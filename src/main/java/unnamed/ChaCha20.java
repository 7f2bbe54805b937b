/*
 * Produces 32 bytes from a 32-byte key and a 16-byte nonce by running the ChaCha permutation over
 * a 16-word state. chacha20Bytes turns both inputs into little-endian words with toIntArray.
 * chachaBlock lays out the constant, key and nonce, then calls doubleRounds, which applies
 * quarterRound in place. The eight kept words are then written back out as little-endian bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20 {
    /**
     * Sixteen constant bytes read as four little-endian words; they fill state words 0-3.
     */
    public static final int[] SIGMA = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    /**
     * The key must yield at least eight words and the nonce at least four, or the array copy and
     * reads in chachaBlock throw; the eight result words become 32 bytes.
     */
    public static byte[] chacha20Bytes(byte[] sessionKey, byte[] nonce) {
        int[] block = chachaBlock(toIntArray(sessionKey), toIntArray(nonce));
        ByteBuffer buffer = ByteBuffer.allocate(block.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.asIntBuffer().put(block);
        return buffer.array();
    }

    // Runs the rounds without the final addition and keeps words 0-3 and 12-15.
    public static int[] chachaBlock(int[] sk, int[] n) {
        int[] x = new int[16];
        int[] iArr = SIGMA;
        System.arraycopy(iArr, 0, x, 0, iArr.length);
        System.arraycopy(sk, 0, x, iArr.length, 8);
        x[12] = n[0];
        x[13] = n[1];
        x[14] = n[2];
        x[15] = n[3];
        doubleRounds(x);
        // Moves the kept words 12-15 into slots 4-7 so the first eight words form the output.
        x[4] = x[12];
        x[5] = x[13];
        x[6] = x[14];
        x[7] = x[15];
        return Arrays.copyOf(x, 8);
    }

    /**
     * Ten passes of four column rounds then four diagonal rounds, twenty rounds in all, mutating x
     * in place.
     */
    public static void doubleRounds(int[] x) {
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, x);
            quarterRound(1, 5, 9, 13, x);
            quarterRound(2, 6, 10, 14, x);
            quarterRound(3, 7, 11, 15, x);
            quarterRound(0, 5, 10, 15, x);
            quarterRound(1, 6, 11, 12, x);
            quarterRound(2, 7, 8, 13, x);
            quarterRound(3, 4, 9, 14, x);
        }
    }

    /**
     * Int addition wraps modulo 2^32, and each shift pair is a left rotation, by 16, 12, 8 and 7
     * bits in turn.
     */
    public static void quarterRound(int a, int b, int c, int d, int[] x) {
        x[a] = x[a] + x[b];
        x[d] = x[a] ^ x[d];
        x[d] = (x[d] >>> 16) | (x[d] << 16);
        x[c] = x[c] + x[d];
        x[b] = x[b] ^ x[c];
        x[b] = (x[b] >>> 20) | (x[b] << 12);
        x[a] = x[a] + x[b];
        x[d] = x[a] ^ x[d];
        x[d] = (x[d] >>> 24) | (x[d] << 8);
        x[c] = x[c] + x[d];
        x[b] = x[b] ^ x[c];
        x[b] = (x[b] >>> 25) | (x[b] << 7);
    }

    /**
     * Length must be a multiple of four; otherwise Checks.fail is called and null is returned if
     * it comes back. For example, 8 bytes give 2 words, with the lowest-addressed byte as the low
     * byte.
     */
    public static int[] toIntArray(byte[] a) {
        if (a.length % 4 != 0) {
            Checks.fail("invalid input length");
            return null;
        }
        IntBuffer intBuffer = ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] ret = new int[intBuffer.remaining()];
        intBuffer.get(ret);
        return ret;
    }
}
