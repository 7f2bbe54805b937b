/*
 * Pairs a file with a byte array and gives the pair value semantics. Equality and hashing look at
 * the array's contents rather than its identity, and toString prints every byte.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

public final class BundledFont
{
    public final File file;
    public final byte[] data;


    public BundledFont(File file, byte[] data)
    {
        this.file = file;
        this.data = data;
    }


    @Override
    public boolean equals(Object other)
    {
         if (this != other) {
             if (other instanceof BundledFont) {
                 BundledFont bundledFont = (BundledFont) other;
                 // Arrays.equals compares element by element, so two fonts holding distinct but
                 // identical arrays are equal. A null file throws here.
                 if (file.equals(bundledFont.file) && Arrays.equals(data, bundledFont.data)) {
                     return true;
                 }
             }
             return false;
         }
         return true;
    }

    @Override
    public int hashCode()
    {
        // For example, a file hash of 10 and an array hash of 5 give 10*31+5 = 315.
        return (file.hashCode() * 31) + Arrays.hashCode(data);
    }

    @Override
    public String toString()
    {
        String obj = Arrays.toString(data);
        StringBuilder sb = new StringBuilder();
        sb.append("BundledFont(file=");
        sb.append(file);
        sb.append(", data=");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }

}
