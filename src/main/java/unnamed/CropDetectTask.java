/*
 * Finds the bounds of a video's picture, trimming dark borders. It samples four frames, marks each
 * row and column holding a pixel brighter than a luma threshold, and turns the outermost marked
 * rows and columns into ranges through CropMath.normalizeRange. Results are cached in the owner's
 * cropCache under a path, position and duration key, so a repeat request skips decoding. Cached or
 * computed, the bounds go to a CropResultTask posted on the owner's handler, together with the
 * listener and the target size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public final class CropDetectTask implements Runnable {
    public final CropAnalyzer owner;
    public final String path;
    public final long positionUs;
    public final long durationUs;
    public final CropListener listener;
    public final int targetWidth;
    public final int targetHeight;

    public CropDetectTask(CropAnalyzer owner, String path, long positionUs, long durationUs,
                          CropListener listener, int targetWidth, int targetHeight) {
        this.owner = owner;
        this.path = path;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.listener = listener;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void run() {
        CropAnalyzer owner = this.owner;
        HashMap cache = owner.cropCache;
        // Example: path clip.mp4, position 0 and duration 5000000 give the key
        // "clip.mp4|0|5000000". The same three values always reuse the cached array.
        String key = path + "|" + positionUs + "|" + durationUs;
        Object crop = cache.get(key);
        if (crop == null) {
            // These full-frame bounds stay when decoding throws or no pixel passes the threshold.
            // They are cached too, so a failing key is not retried.
            float[] computed = {0f, 0f, 1f, 1f};
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                int width = 0;
                int height = 0;
                boolean[] rowHasContent = new boolean[0];
                boolean[] columnHasContent = new boolean[0];
                // With a positive duration, samples fall at 1/5 to 4/5 of it after positionUs.
                // Otherwise the 30000 step gives offsets of 6000, 12000, 18000 and 24000.
                long stepUs = durationUs > 0 ? durationUs : 30_000;
                for (int sampleIndex = 1; sampleIndex < 5; sampleIndex++) {
                    long sampleUs = positionUs + sampleIndex * stepUs / 5;
                    // The time passed is sampleUs times 1000, with option 2
                    // (MediaMetadataRetriever.OPTION_CLOSEST_SYNC). A null frame is skipped.
                    Bitmap frame = retriever.getFrameAtTime(sampleUs * 1000, 2);
                    if (frame != null) {
                        // The first decoded frame fixes the size of both masks. Later frames of
                        // another size are recycled without being scanned.
                        if (width == 0) {
                            width = frame.getWidth();
                            height = frame.getHeight();
                            rowHasContent = new boolean[height];
                            columnHasContent = new boolean[width];
                        }
                        if (frame.getWidth() == width && frame.getHeight() == height) {
                            int[] pixels = new int[width * height];
                            frame.getPixels(pixels, 0, width, 0, 0, width, height);
                            frame.recycle();
                            for (int row = 0; row < height; row++) {
                                for (int column = 0; column < width; column++) {
                                    int pixel = pixels[row * width + column];
                                    int red = pixel >> 16 & 0xFF;
                                    int green = pixel >> 8 & 0xFF;
                                    int blue = pixel & 0xFF;
                                    // Rec. 601 luma; anything brighter than the threshold counts as picture content
                                    int luminance = (int) ((red * 299 + green * 587 + blue * 114) / 1000);
                                    // Example: pixel 0x303030 has luma 48 and counts, while
                                    // 0x202020 gives 32 and does not.
                                    if (luminance > 40) {
                                        rowHasContent[row] = true;
                                        columnHasContent[column] = true;
                                    }
                                }
                            }
                        } else {
                            frame.recycle();
                        }
                    }
                }

                int top = -1;
                for (int i = 0; i < rowHasContent.length; i++) {
                    if (rowHasContent[i]) {
                        top = i;
                        break;
                    }
                }
                int left = -1;
                for (int i = 0; i < columnHasContent.length; i++) {
                    if (columnHasContent[i]) {
                        left = i;
                        break;
                    }
                }

                // Both searches return -1 only when no sample marked anything, and in that case
                // the full-frame default stays.
                if (top >= 0 && left >= 0) {
                    int bottom = -1;
                    for (int i = rowHasContent.length - 1; i >= 0; i--) {
                        if (rowHasContent[i]) {
                            bottom = i;
                            break;
                        }
                    }
                    // The increment makes bottom exclusive. Content in rows 12 to 87 of 100 gives
                    // top 12 and bottom 88, and right is handled the same way.
                    bottom++;
                    int right = -1;
                    for (int i = columnHasContent.length - 1; i >= 0; i--) {
                        if (columnHasContent[i]) {
                            right = i;
                            break;
                        }
                    }
                    right++;
                    BoundsEntry vertical = CropMath.normalizeRange(top, bottom, height);
                    BoundsEntry horizontal = CropMath.normalizeRange(left, right, width);
                    // The order is horizontal first, vertical first, horizontal second, vertical
                    // second.
                    computed = new float[]{
                            ((Number) horizontal.first).floatValue(),
                            ((Number) vertical.first).floatValue(),
                            ((Number) horizontal.second).floatValue(),
                            ((Number) vertical.second).floatValue()
                    };
                }
            } catch (Exception ignored) {
            } finally {
                // Runs in finally so the retriever's native resources are freed on both success
                // and exception.
                retriever.release();
            }
            cache.put(key, computed);
            crop = computed;
        }
        float[] bounds = (float[]) crop;
        owner.handler.post(new CropResultTask(owner, listener, path, targetWidth, targetHeight,
                positionUs, durationUs, bounds));
    }
}
