/*
 * Immutable holder pairing a bitmap with a start and end time; the constructor throws
 * NullPointerException when the bitmap is null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapEntry {
  public final Bitmap bitmap;
  public final long startTime;
  public final long endTime;

  public BitmapEntry(Bitmap bitmap, long startTime, long endTime) {
    this.bitmap = Objects.requireNonNull(bitmap);
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
