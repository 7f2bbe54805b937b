/*
 * Runs one of two deferred actions, chosen by kind according to which constructor was used. Kind 0
 * copies an mpv property value onto the player unless the player is released. Kind 1 hands value
 * to the callback and then runs onDone.
 */
package unnamed;

import kotlin.Unit;

public final class PropertyUpdateTask implements Task {
   public final int kind;
   public final Object target;
   public final Object argument;
   public final double value;

   public PropertyUpdateTask(MpvPlayerCore player, String property, double value) {
      this.kind = 0;
      this.target = player;
      this.argument = property;
      this.value = value;
   }

   public PropertyUpdateTask(o62 callback, double value, Task onDone) {
      this.kind = 1;
      this.target = callback;
      this.value = value;
      this.argument = onDone;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         MpvPlayerCore player = (MpvPlayerCore)this.target;
         String property = (String)this.argument;
         double propertyValue = value;
         Unit unit = Unit.INSTANCE;
         boolean released = player.released.get();
         if (!released) {
            // equals() confirms each hash match, so a colliding name is ignored, as is any
            // property other than these three.
            int hash = property.hashCode();
            if (hash != -1992012396) {
               if (hash != 109641799) {
                  if (hash == 1965761949) {
                     if (property.equals("container-fps")) {
                        player.containerFps = propertyValue;
                        player.onRateChanged();
                     }
                  }
               } else if (property.equals("speed")) {
                  player.speed = propertyValue;
                  player.onRateChanged();
               }
            } else if (property.equals("duration")) {
               // Seconds to milliseconds, never negative
               long duration = (long)(propertyValue * 1000.0);
               duration = duration < 0L ? 0L : duration;
               player.durationMs = duration;
               player.dispatchEvent(new DurationChanged(player.durationMs));
            }
         }

         return unit;
      default:
         o62 callback = (o62)this.target;
         // The callback runs first, then onDone.
         callback.a(this.value);
         ((Task)this.argument).invoke();
         return Unit.INSTANCE;
      }
   }
}
