package unnamed;

import android.graphics.PorterDuff;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ComposeUtils2 {
    /**
     * Emits a layout node with the empty measure policy. The node is created while inserting and
     * reused otherwise, then policy, locals, modifier and key hash are set.
     */
    public static final void applyNode(Composer composer, Modifier2 content) {
        EmptyLayoutPolicy update = EmptyLayoutPolicy.INSTANCE;
        int keyHash = Long.hashCode(composer.compositeKeyHash);
        Modifier2 materialized = ComposeUtils.materializeModifier(composer, content);
        RecomposeInfo updateCompose = composer.currentLocalMap();
        DefaultStyles.instance.getClass();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
        } else {
            composer.useNode();
        }
        ComposerUtil.set(DisplayHelper.setMeasurePolicy, composer, update);
        ComposerUtil.set(DisplayHelper.setLocalMap, composer, updateCompose);
        ComposerUtil.applyPending(composer);
        ComposerUtil.set(DisplayHelper.setModifier, composer, materialized);
        Integer integer = keyHash;
        ComposerUtil.set(DisplayHelper.setCompositeKeyHash, composer, integer);
        composer.endNode(true);
    }

    /**
     * Wraps a supplier for memoization, keeping it serializable when the delegate is. An already
     * wrapped supplier is returned as is, so wrappers never nest.
     */
    public static com.google.common.base.Supplier wrapSerializable(com.google.common.base.Supplier delegate) {
        if (!(delegate instanceof LazySupplier)) {
            if (delegate instanceof SerializableMemoizingSupplier) {
                return delegate;
            }
            if (delegate instanceof Serializable) {
                return new SerializableMemoizingSupplier(delegate);
            }
            return new LazySupplier(delegate);
        }
        return delegate;
    }

    /**
     * ORs the float's raw bits into the low 32 bits, so j's low half must be zero. For example,
     * packInt(3) gives 4294967296 | 1077936128 = 5372903424.
     */
    public static final long packFloats(long j, float f) {
        long jFloatToRawIntBits = Float.floatToRawIntBits(f) & 4294967295L;
        return j | jFloatToRawIntBits;
    }

    public static final long packInt(int i) {
        // The high half is 1 and the low half is i as a float, which loses precision beyond 2^24.
        return packFloats(4294967296L, i);
    }

    public static final long packDouble(double d) {
        return packFloats(4294967296L, (float) d);
    }

    /**
     * Requires 0 <= start <= end <= size. The message names the first bound that fails.
     */
    public static void checkRangeIndexes(int start, int end, int size) {
        final String str;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    str = LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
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
     * A negative size raises an illegal-argument error instead of returning a message.
     */
    public static String badPositionIndex(int i, int i2, String desc) {
        if (i >= 0) {
            if (i2 >= 0) {
                return LenientFormatter.format("%s (%s) must not be greater than size (%s)", desc, i, i2);
            }
            Checks.illegalArgument(BuilderHelper.prefixed(i2, "negative size: "));
            return null;
        }
        return LenientFormatter.format("%s (%s) must not be negative", desc, i);
    }

    /**
     * Unmapped codes fall back to SRC_IN, the same as code 5.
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
     * Index of the first selected track among non-external subtitle tracks only, or null if none
     * is selected.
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
            if (subtitleTrack.isSelected) {
                return TrackIndexing.indexOf(subtitleTrack, arrayListE, new TrackKeySelector(10));
            }
        }
        return null;
    }

    /**
     * Returns the track id, not an index, of the first selected external track.
     */
    public static final Integer findSelectedValue(TrackInfo trackInfo) {
        Iterator it = trackInfo.subtitleTracks.iterator();
        while (it.hasNext()) {
            SubtitleTrack subtitleTrack = (SubtitleTrack) it.next();
            if (subtitleTrack.isExternal && subtitleTrack.isSelected) {
                return subtitleTrack.trackId;
            }
        }
        return null;
    }

    /**
     * Only Double and Long stay numeric. Everything else is stored as its string under "value",
     * and a null obj throws.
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
     * A missing key returns the default. A value of the wrong type raises an illegal-state error.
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
     * Index within the full audio track list.
     */
    public static final Integer findFirstSelected(TrackInfo trackInfo) {
        List listN = trackInfo.audioTracks;
        Iterator it = listN.iterator();
        while (it.hasNext()) {
            AudioTrack audioTrack = (AudioTrack) it.next();
            if (audioTrack.isSelected) {
                return TrackIndexing.indexOf(audioTrack, listN, new TrackKeySelector(9));
            }
        }
        return null;
    }

    /**
     * A position index may equal size.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            SwitchDispatcher.throwIndexOutOfBounds(badPositionIndex(index, size, "index"));
        }
    }

  /**
   * An element index must be below size. A negative size is reported only when i is not negative.
   */
  public static void checkElementIndex(int i, int size) {
    String strP;
    if (i < 0 || i >= size) {
      if (i < 0) {
        strP = LenientFormatter.format("%s (%s) must not be negative", "index", i);
      } else if (size < 0) {
        Checks.illegalArgument(BuilderHelper.prefixed(size, "negative size: "));
        return;
      } else {
        strP = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", i, size);
      }
      throw new IndexOutOfBoundsException(strP);
    }
  }
}
