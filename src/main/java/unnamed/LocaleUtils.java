/*
 * Thin wrappers that parse a comma-separated list of language tags into a LocaleList and apply a
 * LocaleList to a TextView.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleUtils {
   public static LocaleList parseLocales(String languageTag) {
      return LocaleList.forLanguageTags(languageTag);
   }

   public static void setTextLocales(TextView textView, LocaleList locales) {
      textView.setTextLocales(locales);
   }
}
