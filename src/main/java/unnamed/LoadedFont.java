package unnamed;

import java.io.File;

/** The bundled subtitle font on disk, with the bytes it holds. */
public final class LoadedFont {
   public final File file;
   public final byte[] bytes;

   public LoadedFont(File file, byte[] bytes) {
      this.file = file;
      this.bytes = bytes;
   }
}
