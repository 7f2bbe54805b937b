package unnamed;

import java.util.Objects;
import kotlin.Unit;

/**
 * Callback that takes a time in milliseconds and draws the target's current image at that time
 * with the captured scale, effect, listener and continuation.
 */
public final class DrawAtTimeAction implements ActionFunction2 {
   public final ImageHolder target;
   public final float scale;
   public final Effect effect;
   public final PlaybackSnapshot listener;
   public final ActionFunction2 continuation;

   public DrawAtTimeAction(ImageHolder target, float scale, Effect effect, PlaybackSnapshot listener, ActionFunction2 continuation) {
      this.target = target;
      this.scale = scale;
      this.effect = effect;
      this.listener = listener;
      this.continuation = continuation;
   }

   @Override
   public Object invoke(Object value) {
      long timeMs = (Long) value;
      Object image = this.target.image;
      // The image is read at call time, not at construction; a null image throws here instead of
      // reaching the draw.
      Objects.requireNonNull(image);
      DrawUtils.drawAtTime((Surface) image, timeMs, this.scale, this.effect, this.listener, this.continuation);
      return Unit.INSTANCE;
   }
}
