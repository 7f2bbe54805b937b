/*
 * Keeps one shared DrawableManager, created on first use, whose DrawableInflater gets an
 * InflationCallback hook before any caller receives the instance. Every drawable lookup is handed
 * to that inflater.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableManager {

  public static DrawableManager instance;
  public DrawableInflater drawableInflater;
  public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

  public static synchronized DrawableManager getInstance() {
    if (instance == null) {
      createInstance();
    }
    return instance;
  }

  /**
   * Synchronized on the class like getInstance, so the inflater and hook are fully set before
   * another thread can see the instance.
   */
  public static synchronized void createInstance() {
    if (instance == null) {
      instance = new DrawableManager();
      instance.drawableInflater = DrawableInflater.create();

      InflationCallback callback = new InflationCallback(1);
      synchronized (instance.drawableInflater) {
        instance.drawableInflater.hook = callback;
      }
    }
  }

  /**
   * Synchronized on the manager, so concurrent lookups through the shared instance run one at a
   * time.
   */
  public final synchronized Drawable getDrawable(Context context, int resId) {
    DrawableInflater inflater = this.drawableInflater;
    return inflater.inflate(context, resId);
  }

}
