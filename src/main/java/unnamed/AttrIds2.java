/*
 * Holds integer attribute resource identifiers for font loading, font variation settings, lStar, a
 * scroll view style and shortcut matching, exposed as static fields that other code reads.
 */
package unnamed;

/**
 * Abstract and made only of static fields, so it serves purely as a constant table. The fields are
 * not final, so their values are read at run time rather than inlined by the compiler.
 */
public abstract class AttrIds2 {
    public static int alpha = 2130968625;
    public static int font = 2130969189;
    public static int fontProviderAuthority = 2130969191;
    public static int fontProviderCerts = 2130969192;
    public static int fontProviderFallbackQuery = 2130969193;
    public static int fontProviderFetchStrategy = 2130969194;
    public static int fontProviderFetchTimeout = 2130969195;
    public static int fontProviderPackage = 2130969196;
    public static int fontProviderQuery = 2130969197;
    public static int fontProviderSystemFontFamily = 2130969198;
    public static int fontStyle = 2130969199;
    public static int fontVariationSettings = 2130969200;
    public static int fontWeight = 2130969201;
    public static int lStar = 2130969326;
    public static int nestedScrollViewStyle = 2130969651;
    public static int queryPatterns = 2130969730;
    public static int shortcutMatchRequired = 2130969820;
    public static int ttcIndex = 2130970122;
}
