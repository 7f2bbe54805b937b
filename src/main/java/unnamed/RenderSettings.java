/*
 * Mutable holder of render parameters: scale 1, stroke width 8, shadow and padding 0, and a start
 * time from RenderDefaults.
 */
package unnamed;

public final class RenderSettings {
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float strokeWidth = 8.0F;
   public float shadowRadius;
   public float paddingLeft;
   public float paddingTop;
   public float paddingRight;
   public float paddingBottom;
   public long startTime = RenderDefaults.startTime;
}
