/*
 * Parses BCP 47 tags into Locales and decides whether two locales count as the same language
 * variant. localesMatch applies its checks in order: exact equality, then language, then rejection
 * of either pseudo-locale in PSEUDO_LOCALES, then comparison of ICU likely scripts, with a country
 * check when no script can be inferred.
 */
package app.compat;

import java.util.Locale;

import android.icu.util.ULocale;

public abstract class LocaleKt {
   public static final Locale[] PSEUDO_LOCALES;

   public static final Locale parseLocale(String tag) {
      return Locale.forLanguageTag(tag);
   }

   public static final boolean localesMatch(Locale first, Locale second) {
      if (first.equals(second)) {
         return true;
      } else if (!first.getLanguage().equals(second.getLanguage())) {
         return false;
      } else {
         Locale[] pseudoLocales = PSEUDO_LOCALES;
         int count = pseudoLocales.length;

         // Pseudo-locales never match another locale of the same language.
         int index;
         for(index = 0; index < count; ++index) {
            Locale pseudo = pseudoLocales[index];
            if (pseudo.equals(first)) {
               return false;
            }
         }

         boolean found;
         index = 0;
         while(true) {
            if (index >= count) {
               found = false;
               break;
            }

            if (pseudoLocales[index].equals(second)) {
               found = true;
               break;
            }

            ++index;
         }

         if (found) {
            return false;
         } else {
            // addLikelySubtags fills in the usual script, so zh-TW gives Hant and zh-CN gives Hans
            // and the two do not match, while en-US and en-GB both give Latn and do match.
            String script = ULocale.addLikelySubtags(ULocale.forLocale(first)).getScript();
            if (script.isEmpty()) {
               // No script known: fall back to comparing countries.
               String country = first.getCountry();
               // The country check runs only when first has a country, so a first locale without a
               // country matches any country in second.
               if (!country.isEmpty()) {
                  if (!country.equals(second.getCountry())) {
                     return false;
                  }
               }

               return true;
            } else {
               String otherScript = ULocale.addLikelySubtags(ULocale.forLocale(second)).getScript();
               return script.equals(otherScript);
            }
         }
      }
   }

   static {
      // The two pseudo-locale tags that the checks above exclude from matching.
      PSEUDO_LOCALES = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};
   }
}
