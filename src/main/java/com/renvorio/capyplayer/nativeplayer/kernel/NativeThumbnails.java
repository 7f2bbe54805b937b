package com.renvorio.capyplayer.nativeplayer.kernel;

import android.graphics.Bitmap;
import android.util.Log;

import dev.jdtech.mpv.MPVLib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BitmapEntry;
import unnamed.CollectionOps;
import unnamed.GroupList;
import unnamed.MatchHolder;
import unnamed.NumberParser;
import unnamed.Producer;
import unnamed.SingletonLists;
import unnamed.StdlibHelpers;
import unnamed.ThumbnailFrame;
import unnamed.TrackFormat;
import unnamed.VideoColorInfo;

// Produces thumbnail bitmaps. Decoding runs in the native "player" library; this class only
// loads the library on demand and assembles the returned pixels into a Bitmap.
public final class NativeThumbnails {
    private static final String TAG = "NativeThumbnails";

    // Set once loading the JNI bridge fails; later calls skip native decoding and return null.
    private static volatile boolean unavailable;

    public static final NativeThumbnails INSTANCE = new NativeThumbnails();

    private NativeThumbnails() {}

    // Pixels are copied straight from `ByteBuffer.wrap(...)`; info[0] and info[1] hold width and height.
    private final Bitmap bitmap(byte[] data, long[] info) {
        // ARGB_8888 takes 4 bytes per pixel, so data must hold at least width*height*4 bytes
        // (320x180 needs 230400). copyPixelsFromBuffer throws if the buffer is shorter.
        Bitmap bmp = Bitmap.createBitmap((int) info[0], (int) info[1], Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        return bmp;
    }

    // Runs a native call after loading the library; returns null once the bridge is known to be missing.
    private final byte[] guarded(Producer producer) {
        if (unavailable) {
            return null;
        }
        try {
            // Loading a library that is already loaded does nothing, so calling this on every
            // request only costs the lookup.
            System.loadLibrary("player");
            return (byte[]) producer.invoke();
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "Thumbnail JNI unavailable; rebuild the MPV bridge AAR");
            // This flag is never cleared, so one failed load turns native decoding off for the
            // rest of the process. It is volatile so other threads see the change.
            unavailable = true;
            return null;
        }
    }

    /**
     * Decodes a single video sample into a bitmap. Returns null if the codec is not supported
     * or native decoding is unavailable.
     */
    public final BitmapEntry exoFrame(ThumbnailFrame f, int maxEdge) {
        TrackFormat frame = f.info;
        String codecs = frame.codecName;
        if (codecs == null) {
            codecs = "";
        }
        // Dolby Vision codec strings are mapped to the codec of their base layer.
        Pattern pattern = Pattern.compile("^(dvhe|dvh1|dav1|dvav|dva1)\\.(\\d+)");
        Matcher matcher = pattern.matcher(codecs);
        MatchHolder match = StdlibHelpers.findMatch(matcher, 0, codecs);
        String dvCodec;
        if (match != null) {
            dvCodec = (String) ((GroupList) match.groupValues()).get(1);
        } else {
            dvCodec = null;
        }
        String codec = null;
        if (dvCodec != null) {
            switch (dvCodec) {
                case "dvhe":
                case "dvh1":
                    codec = "hevc";
                    break;
                case "dvav":
                case "dva1":
                    codec = "h264";
                    break;
                case "dav1":
                    codec = "av1";
                    break;
                // This branch is never reached, because the pattern only matches the five prefixes
                // handled above.
                default:
                    break;
            }
        }
        // Non-Dolby-Vision tracks are mapped from the MIME type. A null or unlisted MIME type
        // returns null before any native call.
        if (codec == null) {
            String mimeType = frame.mimeType;
            if (mimeType == null) {
                return null;
            }
            switch (mimeType) {
                case "video/avc":
                    codec = "h264";
                    break;
                case "video/hevc":
                    codec = "hevc";
                    break;
                case "video/av01":
                    codec = "av1";
                    break;
                case "video/x-vnd.on2.vp9":
                    codec = "vp9";
                    break;
                case "video/x-vnd.on2.vp8":
                    codec = "vp8";
                    break;
                case "video/mpeg2":
                    codec = "mpeg2video";
                    break;
                case "video/mp4v-es":
                    codec = "mpeg4";
                    break;
                default:
                    return null;
            }
        }
        // For these codecs the stored initialization data is prepended to the sample.
        // AV1 instead passes its first initialization record separately.
        List csd = frame.csd;
        byte[] packet;
        // The init buffers come first, in list order, followed by the sample. For init buffers of
        // 20 and 8 bytes and a 1000-byte sample, packet is 1028 bytes. An empty csd list passes
        // the raw sample through.
        if ((codec.equals("h264") || codec.equals("hevc") || codec.equals("mpeg2video") || codec.equals("mpeg4"))
                && !csd.isEmpty()) {
            Iterator iterator = csd.iterator();
            int total = 0;
            while (iterator.hasNext()) {
                total += ((byte[]) iterator.next()).length;
            }
            byte[] frameData = f.data;
            packet = new byte[total + frameData.length];
            ArrayList parts = CollectionOps.plus(csd, SingletonLists.of(frameData));
            int size = parts.size();
            int pos = 0;
            int index = 0;
            while (index < size) {
                byte[] part = (byte[]) parts.get(index);
                index++;
                System.arraycopy(part, 0, packet, pos, part.length);
                pos += part.length;
            }
        } else {
            packet = f.data;
        }
        // Transfer 6 is PQ (SMPTE ST 2084), 7 is HLG.
        VideoColorInfo colorInfo = frame.colorInfo;
        Integer transfer;
        if (colorInfo != null) {
            transfer = colorInfo.transfer;
        } else {
            transfer = null;
        }
        String hdrTransfer;
        // Any other transfer value, or missing color info, sends no HDR transfer to the decoder.
        if (transfer != null && transfer.intValue() == 6) {
            hdrTransfer = "pq";
        } else if (transfer != null && transfer.intValue() == 7) {
            hdrTransfer = "hlg";
        } else {
            hdrTransfer = null;
        }
        // Display aspect ratio including the pixel aspect; 0 when the dimensions are unknown.
        int width = frame.width;
        int height;
        double dar;
        // Short-circuiting means height is only read when width is positive. The width is widened
        // to double before dividing, so 1440x1080 with a pixel aspect of 4/3 gives 1.777… rather
        // than a truncated integer.
        if (width > 0 && (height = frame.height) > 0) {
            dar = (double) width * frame.pixelAspect / height;
        } else {
            dar = 0.0;
        }
        // The native call writes the decoded width and height here, and the bitmap is sized from
        // them.
        long[] out = new long[2];
        byte[] data;
        if (!unavailable) {
            try {
                System.loadLibrary("player");
                byte[] firstCsd = (byte[]) CollectionOps.firstOrNull(csd);
                // Only AV1 passes extra data, and only the first init buffer. Every other codec
                // gets null.
                byte[] extraData = firstCsd != null && codec.equals("av1") ? firstCsd : null;
                String profileDigits;
                Integer parsedProfile;
                int dvProfile;
                // The profile stays 0 when the codec string is not Dolby Vision or its digits do
                // not parse as an int.
                if (match != null && (profileDigits = (String) ((GroupList) match.groupValues()).get(2)) != null
                        && (parsedProfile = NumberParser.toIntOrNull(profileDigits)) != null) {
                    dvProfile = parsedProfile;
                } else {
                    dvProfile = 0;
                }
                data = INSTANCE.nativeDecode(codec, extraData, packet, dvProfile, hdrTransfer, dar, maxEdge, out);
            } catch (UnsatisfiedLinkError e) {
                Log.w(TAG, "Thumbnail JNI unavailable; rebuild the MPV bridge AAR");
                unavailable = true;
                data = null;
            }
        } else {
            data = null;
        }
        if (data != null) {
            return new BitmapEntry(bitmap(data, out), f.startMs, f.endMs);
        }
        return null;
    }

    /** Grabs a libmpv frame at the given time in milliseconds. Returns null if native is unavailable. */
    public final BitmapEntry mpvFrame(MPVLib mpv, long timeMs, int maxEdge) {
        // out[0] and out[1] receive the frame size. out[2] and out[3] become the entry's start and
        // end times.
        long[] out = new long[4];
        byte[] data;
        if (!unavailable) {
            try {
                System.loadLibrary("player");
                // The native side takes seconds, so 90500 ms becomes 90.5.
                data = INSTANCE.nativeMpvFrame(mpv, timeMs / 1000.0, maxEdge, out);
            } catch (UnsatisfiedLinkError e) {
                Log.w(TAG, "Thumbnail JNI unavailable; rebuild the MPV bridge AAR");
                unavailable = true;
                data = null;
            }
        } else {
            data = null;
        }
        if (data == null) {
            return null;
        }
        return new BitmapEntry(bitmap(data, out), out[2], out[3]);
    }

    // Returns pixel data for an ARGB_8888 bitmap; width and height are written to out[0] and out[1].
    private final native byte[] nativeDecode(String codec, byte[] extraData, byte[] sample, int dvProfile,
            String transfer, double displayAspectRatio, int maxEdge, long[] out);

    private final native byte[] nativeMpvFrame(MPVLib mpv, double timeSeconds, int maxEdge, long[] outInfo);
}
