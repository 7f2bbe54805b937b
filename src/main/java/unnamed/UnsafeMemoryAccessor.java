/*
 * Wraps sun.misc.Unsafe and picks its behaviour from the variant number given at construction.
 * Variants 0 and 1 act alike: they report no direct memory access and read and write bytes and
 * booleans through UnsafeUtils helpers chosen by UnsafeUtils.BIG_ENDIAN. They also move floats and
 * doubles as raw int or long bits. Any other variant calls the matching typed Unsafe methods.
 * Variant 2 also checks by reflection that the typed object methods exist before reporting object
 * access.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {

    /**
     * A value of 0 or 1 selects the byte-helper and bit-conversion paths, and any other value
     * selects the direct typed Unsafe calls. Only 2 adds extra probing in supportsObjectAccess.
     */
    public final int variant;

    /**
     * The superclass always receives 0 whatever the variant; the variant is kept only in this
     * class.
     */
    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe, 0);
        this.variant = i;
    }

    @Override
    public boolean supportsObjectAccess() {
        switch (this.variant) {
            case 2:
                // Builds on the superclass check, then requires a typed get and put pair for byte,
                // boolean, float and double, each taking an Object and a long offset.
                if (super.supportsObjectAccess()) {
                    try {
                        Class<?> unsafeClass = this.unsafe.getClass();
                        unsafeClass.getMethod("getByte", Object.class, Long.TYPE);
                        unsafeClass.getMethod("putByte", Object.class, Long.TYPE, Byte.TYPE);
                        unsafeClass.getMethod("getBoolean", Object.class, Long.TYPE);
                        unsafeClass.getMethod("putBoolean", Object.class, Long.TYPE, Boolean.TYPE);
                        unsafeClass.getMethod("getFloat", Object.class, Long.TYPE);
                        unsafeClass.getMethod("putFloat", Object.class, Long.TYPE, Float.TYPE);
                        unsafeClass.getMethod("getDouble", Object.class, Long.TYPE);
                        unsafeClass.getMethod("putDouble", Object.class, Long.TYPE, Double.TYPE);
                        return true;
                    } catch (Throwable th) {
                        UnsafeUtils.logMissingMethod(th);
                    }
                }
                return false;
            default:
                // Variants other than 2 rely on the superclass check alone.
                return super.supportsObjectAccess();
        }
    }

    @Override
    public final boolean supportsDirectAccess() {
        switch (this.variant) {
            // Variants 0 and 1 never claim direct access; the break reaches the final return
            // false.
            case 0:
            case 1:
                break;
            default:
                Unsafe unsafe = this.unsafe;
                // A null Unsafe means no access, and it is checked before any reflection.
                if (unsafe == null) {
                    return false;
                }
                try {
                    Class<?> unsafeClass = unsafe.getClass();
                    unsafeClass.getMethod("objectFieldOffset", Field.class);
                    Class<?> longType = Long.TYPE;
                    unsafeClass.getMethod("getLong", Object.class, longType);
                    // A null from UnsafeUtils.bufferAddressField() ends the check with false
                    // before the address-based methods are probed.
                    if (UnsafeUtils.bufferAddressField() == null) {
                        return false;
                    }
                    Class<?> addressClass = unsafe.getClass();
                    // These overloads take a raw long address instead of an object plus offset.
                    // Both copyMemory forms, address-to-address and object-to-object, must also
                    // exist.
                    addressClass.getMethod("getByte", longType);
                    Class<?> byteType = Byte.TYPE;
                    addressClass.getMethod("putByte", longType, byteType);
                    addressClass.getMethod("getInt", longType);
                    Class<?> intType = Integer.TYPE;
                    addressClass.getMethod("putInt", longType, intType);
                    addressClass.getMethod("getLong", longType);
                    addressClass.getMethod("putLong", longType, longType);
                    addressClass.getMethod("copyMemory", longType, longType, longType);
                    addressClass.getMethod("copyMemory", Object.class, longType, Object.class, longType, longType);
                    return true;
                } catch (Throwable th) {
                    UnsafeUtils.logMissingMethod(th);
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.variant) {
            case 0:
                // Any nonzero byte counts as true, so a stored 2 still reads as true.
                if (UnsafeUtils.BIG_ENDIAN) {
                    if (UnsafeUtils.readByteBigEndian(j, obj) != 0) {
                        return true;
                    }
                } else if (UnsafeUtils.readByteLittleEndian(j, obj) != 0) {
                    return true;
                }
                return false;
            case 1:
                if (UnsafeUtils.BIG_ENDIAN) {
                    if (UnsafeUtils.readByteBigEndian(j, obj) != 0) {
                        return true;
                    }
                } else if (UnsafeUtils.readByteLittleEndian(j, obj) != 0) {
                    return true;
                }
                return false;
            default:
                return this.unsafe.getBoolean(obj, j);
        }
    }

    @Override
    public final byte getByte(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return UnsafeUtils.BIG_ENDIAN ? UnsafeUtils.readByteBigEndian(j, obj) : UnsafeUtils.readByteLittleEndian(j, obj);
            case 1:
                return UnsafeUtils.BIG_ENDIAN ? UnsafeUtils.readByteBigEndian(j, obj) : UnsafeUtils.readByteLittleEndian(j, obj);
            default:
                return this.unsafe.getByte(obj, j);
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.variant) {
            case 0:
                // Reads the 64 bits as a long and reinterprets them, so the long
                // 0x3FF0000000000000 comes back as 1.0.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            case 1:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return this.unsafe.getDouble(obj, j);
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.variant) {
            case 0:
                // Same bit reinterpretation through a 32-bit int for floats.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            case 1:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return this.unsafe.getFloat(obj, j);
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.variant) {
            case 0:
                if (UnsafeUtils.BIG_ENDIAN) {
                    // True is stored as byte 1 and false as byte 0.
                    UnsafeUtils.writeByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                } else {
                    UnsafeUtils.writeByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                }
            case 1:
                if (UnsafeUtils.BIG_ENDIAN) {
                    UnsafeUtils.writeByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                } else {
                    UnsafeUtils.writeByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    break;
                }
            default:
                this.unsafe.putBoolean(obj, j, z);
                break;
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (this.variant) {
            case 0:
                if (UnsafeUtils.BIG_ENDIAN) {
                    UnsafeUtils.writeByteBigEndian(obj, j, b);
                    break;
                } else {
                    UnsafeUtils.writeByteLittleEndian(obj, j, b);
                    break;
                }
            case 1:
                if (UnsafeUtils.BIG_ENDIAN) {
                    UnsafeUtils.writeByteBigEndian(obj, j, b);
                    break;
                } else {
                    UnsafeUtils.writeByteLittleEndian(obj, j, b);
                    break;
                }
            default:
                // The default variants write through Unsafe.putByte with the object first, then
                // the offset.
                this.unsafe.putByte(obj, j, b);
                break;
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.variant) {
            case 0:
                // doubleToLongBits collapses every NaN to one canonical bit pattern before
                // storing, so a later getDouble returns that canonical NaN.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                break;
            case 1:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                break;
            default:
                this.unsafe.putDouble(obj, j, d);
                break;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.variant) {
            case 0:
                // floatToIntBits likewise stores every NaN as the single canonical float NaN
                // pattern.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                break;
            case 1:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                break;
            default:
                this.unsafe.putFloat(obj, j, f);
                break;
        }
    }
}
