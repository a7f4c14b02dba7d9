package unnamed;

/** Stands for kotlin.text's string search (StringsKt) as the app's minified copy calls it: matches is contains. */
public final class StringSearch {
    private StringSearch() {}

    public static boolean matches(String text, String part) {
        return text != null && text.contains(part);
    }
}
