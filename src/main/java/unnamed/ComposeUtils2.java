/*
 * Static helpers with no shared state. They build padding modifiers with a bitmask of defaulted
 * sides and emit a childless layout node through a Composer. They also pack a float's bits into a
 * tagged long, build Guava-style index messages, map integer codes to PorterDuff modes, pick
 * selected subtitle or audio tracks out of a TrackInfo, and write or read one typed value in a
 * Bundle.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ComposeUtils2 {
    /** Compose's padding(horizontal, vertical); bit 0 of defaults leaves horizontal 0, bit 1 vertical. */
    public static Modifier2 padding(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        // A set bit forces that axis to 0 and ignores the argument; for example, defaults 3 zeroes
        // both axes whatever values are passed.
        float h = (defaults & 1) != 0 ? 0.0F : horizontal;
        float v = (defaults & 2) != 0 ? 0.0F : vertical;
        // The spec takes its four sides in the order paddingEdges passes them (start, top, end,
        // bottom), so h fills both horizontal slots and v both vertical ones.
        return modifier.then(new ModifierSpec("padding", h, v, h, v));
    }

    /** Compose's padding(start, top, end, bottom); bits 0 to 3 of defaults leave that side 0. */
    public static Modifier2 paddingEdges(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        // Each bit zeroes one side; for example, defaults 0b0101 zeroes start and end and keeps
        // top and bottom as passed.
        return modifier.then(new ModifierSpec("padding", (defaults & 1) != 0 ? 0.0F : start, (defaults & 2) != 0 ? 0.0F : top,
                (defaults & 4) != 0 ? 0.0F : end, (defaults & 8) != 0 ? 0.0F : bottom));
    }

    /**
     * Emits one node whose measure policy is EmptyLayoutPolicy, so the node has no children and
     * takes only what the modifier gives it. The startReusableNode call must be paired with the
     * endNode call at the end.
     */
    public static final void spacer(Composer composer, Modifier2 content) {
        EmptyLayoutPolicy update = EmptyLayoutPolicy.INSTANCE;
        // Long.hashCode folds the 64-bit compositeKeyHash into an int by XOR-ing its high and low
        // halves.
        int keyHash = Long.hashCode(composer.compositeKeyHash);
        // The modifier and the local map are resolved before the node group is opened.
        Modifier2 materialized = ModifierUtil.materializeModifier(composer, content);
        RecomposeInfo updateCompose = composer.currentLocalMap();
        composer.startReusableNode();
        // A new node is created only while the composer is inserting; otherwise the node already
        // in the slot table is reused.
        if (composer.inserting) {
            composer.createNode(ComposerEvents.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        // These setters apply to the node just created or reused, in this order: measure policy,
        // locals, pending changes, then modifier and key hash.
        ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, update);
        ComposerUtil.set(NodeSetters.SET_LOCALS, composer, updateCompose);
        ComposerUtil.applyPending(composer);
        ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materialized);
        Integer integer = keyHash;
        ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, integer);
        composer.endNode(true);
    }

    /**
     * Suppliers.memoize runs the delegate on the first get and returns that cached result on later
     * calls.
     */
    public static com.google.common.base.Supplier wrapSerializable(com.google.common.base.Supplier delegate) {
        // Guava's Suppliers.memoize makes exactly these checks on its own memoizing suppliers.
        return com.google.common.base.Suppliers.memoize(delegate);
    }

    /**
     * The mask keeps only the low 32 bits of the float's raw bits, so a negative int value cannot
     * sign-extend over the high word of j. For example, f = 1.0f gives bits 0x3F800000, and with j
     * = 1L << 32 the result is 0x1_3F800000.
     */
    public static final long packFloats(long j, float f) {
        long jFloatToRawIntBits = Float.floatToRawIntBits(f) & 4294967295L;
        return j | jFloatToRawIntBits;
    }

    public static final long packInt(int i) {
        // The int is widened to float first, so values beyond 2^24 in magnitude lose precision.
        // For example, i = 2 packs as 0x1_40000000.
        return packFloats(4294967296L, i);
    }

    public static final long packDouble(double d) {
        // The double is narrowed to float before packing, with the same high-word tag as packInt.
        return packFloats(4294967296L, (float) d);
    }

    /**
     * Valid ranges satisfy 0 <= start <= end <= size. The message reports the first failing bound:
     * start outside [0, size], then end outside [0, size], otherwise end below start. For example,
     * start 5, end 3 and size 10 give "end index (3) must not be less than start index (5)".
     */
    public static void checkRangeIndexes(int start, int end, int size) {
        final String str;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    str = com.google.common.base.Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                } else {
                    str = badPositionIndex(end, size, "end index");
                }
            } else {
                str = badPositionIndex(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Builds the message for an out-of-range position. A negative index gives a "must not be
     * negative" text. A negative size is passed to Checks.illegalArgument, and null is returned if
     * that call comes back. Otherwise the text reads, for example, "index (12) must not be greater
     * than size (10)".
     */
    public static String badPositionIndex(int i, int i2, String desc) {
        if (i >= 0) {
            if (i2 >= 0) {
                return com.google.common.base.Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, i, i2);
            }
            Checks.illegalArgument("negative size: " + i2);
            return null;
        }
        return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", desc, i);
    }

    /**
     * Only six codes have their own mode; every other code, including 5, yields SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i) {
        switch (i) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return PorterDuff.Mode.SRC_IN;
        }
    }

    /**
     * Returns the position of the selected track within the list of non-external subtitle tracks,
     * not within the full list, or null when none is selected. For example, [external, internal,
     * internal selected] gives 1.
     */
    public static final Integer findLastMatch(TrackInfo trackInfo) {
        Iterable iterable = trackInfo.subtitleTracks;
        ArrayList arrayListE = new ArrayList();
        for (Object obj : iterable) {
            if (!((SubtitleTrack) obj).isExternal) {
                arrayListE.add(obj);
            }
        }
        Iterator it = arrayListE.iterator();
        while (it.hasNext()) {
            SubtitleTrack subtitleTrack = (SubtitleTrack) it.next();
            if (subtitleTrack.selected) {
                return arrayListE.indexOf(subtitleTrack);
            }
        }
        return null;
    }

    /**
     * Returns the externalId of the first subtitle track that is both external and selected, or
     * null when there is none.
     */
    public static final Integer findSelectedValue(TrackInfo trackInfo) {
        Iterator it = trackInfo.subtitleTracks.iterator();
        while (it.hasNext()) {
            SubtitleTrack subtitleTrack = (SubtitleTrack) it.next();
            if (subtitleTrack.isExternal && subtitleTrack.selected) {
                return subtitleTrack.externalId;
            }
        }
        return null;
    }

    /**
     * Double and Long keep their types under the key "value"; any other object, Integer included,
     * is stored as its toString text.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * A missing or null entry yields the default obj, and a value whose class is assignable to cls
     * is returned as is. Otherwise a message is passed to CoroutineErrors.illegalState, for
     * example "'k' expected [java.lang.Long] but was [java.lang.String]", and null follows if that
     * call returns.
     */
    public static Object getValue(Bundle bundle, String str, Class cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        String canonicalName = cls.getCanonicalName();
        String canonicalName2 = obj2.getClass().getCanonicalName();
        StringBuilder sbN = HashUtil.builderOf("Invalid conditional user property field type. '", str, "' expected [", canonicalName, "] but was [");
        sbN.append(canonicalName2);
        sbN.append("]");
        CoroutineErrors.illegalState(sbN.toString());
        return null;
    }

    /**
     * Returns the index in the full audioTracks list of the first selected track, or null when
     * none is selected.
     */
    public static final Integer findFirstSelected(TrackInfo trackInfo) {
        List listN = trackInfo.audioTracks;
        Iterator it = listN.iterator();
        while (it.hasNext()) {
            AudioTrack audioTrack = (AudioTrack) it.next();
            if (audioTrack.selected) {
                return listN.indexOf(audioTrack);
            }
        }
        return null;
    }

    /**
     * A position may equal size because it lies between elements; for example, index 10 passes
     * with size 10.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

  /**
   * An element index must be strictly below size, so index 10 with size 10 fails with "index (10)
   * must be less than size (10)". A non-negative index with a negative size goes to
   * Checks.illegalArgument instead, and no IndexOutOfBoundsException is thrown if that call
   * returns.
   */
  public static void checkElementIndex(int i, int size) {
    String strP;
    if (i < 0 || i >= size) {
      if (i < 0) {
        strP = com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", i);
      } else if (size < 0) {
        Checks.illegalArgument("negative size: " + size);
        return;
      } else {
        strP = com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", i, size);
      }
      throw new IndexOutOfBoundsException(strP);
    }
  }
}
