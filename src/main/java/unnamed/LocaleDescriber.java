/*
 * Builds a comma-separated list of language-country tags: the default locale comes first, then US
 * English unless the default already equals Locale.US.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleDescriber {
    public static String describeLocales() {
        Locale localeDefault = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        String language = localeDefault.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = localeDefault.getCountry();
            if (country != null) {
                sb.append('-');
                sb.append(country);
            }
        }
        Locale locale = Locale.US;
        // For example, a default of fr-FR yields "fr-FR, en-US", while a default of en-US yields
        // just "en-US".
        if (!localeDefault.equals(locale)) {
            // The separator goes in only when the default locale wrote something, which keeps the
            // result from starting with a comma.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            String usLanguage = locale.getLanguage();
            if (usLanguage != null) {
                sb.append(usLanguage);
                String usCountry = locale.getCountry();
                if (usCountry != null) {
                    sb.append('-');
                    sb.append(usCountry);
                }
            }
        }
        return sb.toString();
    }
}
