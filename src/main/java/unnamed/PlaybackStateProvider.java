/*
 * Reports whether playback is running by reading the playing flag of the held player. The
 * PlayerHolder must be a PlayerNode for the cast to succeed.
 */
package unnamed;

public final class PlaybackStateProvider implements PlaybackStateSource {
   public static final IndexedFactory DEFAULT_INSTANCE = new IndexedFactory(25);
   public final PlayerHolder playerHolder;

   public PlaybackStateProvider(PlayerHolder playerHolder) {
      this.playerHolder = playerHolder;
   }

   @Override
   public final boolean isPlaying() {
      return ((PlayerNode) this.playerHolder).player.playing;
   }
}
