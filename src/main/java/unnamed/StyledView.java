/*
 * Abstract base View that implements StyleProvider. Loading the class builds a StyleRegistry with
 * argument 2 and keeps no reference to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class StyledView extends View implements StyleProvider {
  static {
    new StyleRegistry(2);
  }

  public static final int defaultStyle = 0;

  public StyledView(Context context) {
    super(context);
  }
}
