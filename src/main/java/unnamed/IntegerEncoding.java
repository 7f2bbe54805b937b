/*
 * Three ways an integer value can be encoded: default, signed or fixed.
 */
package unnamed;

public enum IntegerEncoding
{
    DEFAULT,
    SIGNED,
    FIXED;

    private IntegerEncoding() {
    }

}
