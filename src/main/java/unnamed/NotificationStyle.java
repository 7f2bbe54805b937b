/*
 * Base for notification styles that write their settings into an extras Bundle. The summary is
 * written only when showSummary is set, the big title when non-null, and a template name only when
 * a subclass's getCompatTemplate returns one. Subclasses must implement applyToBuilder.
 */
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {
   public androidx.core.app.NotificationCompat.Builder builder;
   public CharSequence title;
   public CharSequence summaryText;
   public boolean showSummary = false;

   public void putStyleExtras(Bundle extras) {
      // When showSummary is set, the summary is written even if summaryText is null.
      if (this.showSummary) {
         extras.putCharSequence("android.summaryText", this.summaryText);
      }

      CharSequence title = this.title;
      if (title != null) {
         extras.putCharSequence("android.title.big", title);
      }

      String template = this.getCompatTemplate();
      if (template != null) {
         extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", template);
      }
   }

   public abstract void applyToBuilder(LoadControlBuilder target);

   /**
    * Returns null here, so the base class adds no template key.
    */
   public String getCompatTemplate() {
      return null;
   }
}
