/*
 * Wraps an Android LocaleList in a LocaleListWrapper; get, size, hashCode and toString read the
 * wrapped list, while equals compares the wrappers and matches only another LocaleListCompat.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared instance returned by forLanguageTags for null or empty input, so those calls build no
     * new list.
     */
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(new LocaleList(new Locale[0])));
    public final LocaleListWrapper localeList;

    public LocaleListCompat(LocaleListWrapper localeListWrapper) {
        this.localeList = localeListWrapper;
    }

    /** Builds a list from comma-separated language tags; null or empty input gives {@link #EMPTY}. */
    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // A limit of -1 keeps empty pieces, and no piece is trimmed: "en,,fr" gives three tags and
        // "en, fr" passes " fr". The LocaleList constructor throws IllegalArgumentException when
        // locales repeat, as with "en,en".
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            localeArr[i] = Locale.forLanguageTag(split[i]);
        }
        return new LocaleListCompat(new LocaleListWrapper(new LocaleList(localeArr)));
    }

    public final Locale get(int i) {
        return this.localeList.list.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocaleListCompat)) {
            return false;
        }
        LocaleListWrapper localeListWrapper = ((LocaleListCompat) obj).localeList;
        return this.localeList.equals(localeListWrapper);
    }

    @Override
    public final int hashCode() {
        return this.localeList.list.hashCode();
    }

    public final int size() {
        return this.localeList.list.size();
    }

    @Override
    public final String toString() {
        return this.localeList.list.toString();
    }
}
