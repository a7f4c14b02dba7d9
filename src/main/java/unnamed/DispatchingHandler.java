/*
 * Serves as both a ViewPager2 page transformer and a window-insets listener, and also holds static
 * helpers that each build a message and throw. The transformer shrinks and fades pages by their
 * distance from the centred page. The insets listener copies insets into padding and hands back
 * the same insets object. The throw helpers never return normally. Two of them, throwIoError and
 * throwSecurityUnchecked, raise checked exceptions from methods that don't declare them.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.graphics.Insets;

import android.view.View;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.ParseException;

/**
 * onApplyWindowInsets pads by the same insets whatever the kind; transformPage ignores kind. The
 * library kinds (c, e and b) are LibraryDispatchingHandler's.
 */
public final class DispatchingHandler implements ViewPager2.PageTransformer, OnApplyWindowInsetsListener {
    /**
     * Fixed per instance. Values 0, 4, 5, 6, 14, 15, 16 and 20 have their own cases, and any other
     * value reaches default.
     */
    public final byte kind;
    
    public DispatchingHandler(byte kind) {
     this.kind = kind;
    }
    
    @Override
    public void transformPage(final View view, final float n) {
        // Page position n is 0 for the centred page and ±1 one page away. Clamping the magnitude
        // at 1 keeps farther pages from shrinking or fading more. For example, n = -0.5 gives
        // scale 0.97 and alpha 0.825, and any |n| ≥ 1 gives scale 0.94 and alpha 0.65.
        final float min = Math.min(1.0f, Math.abs(n));
        final float n2 = 1.0f - 0.06f * min;
        view.setScaleX(n2);
        view.setScaleY(n2);
        view.setAlpha(1.0f - 0.35f * min);
    }
    
    // Every kind pads the view by the insets for type mask 519
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        switch (kind) {
            case (byte)0:
                {
                    Object o = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o).left, ((Insets)o).top, ((Insets)o).right, ((Insets)o).bottom);
                    // The insets are returned as received, not consumed, so they stay available
                    // past this listener.
                    return windowInsetsCompat;
                }
            case (byte)16:
                {
                    Object o2 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o2).left, ((Insets)o2).top, ((Insets)o2).right, ((Insets)o2).bottom);
                    return windowInsetsCompat;
                }
            case (byte)6:
                {
                    Object o3 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o3).left, ((Insets)o3).top, ((Insets)o3).right, ((Insets)o3).bottom);
                    return windowInsetsCompat;
                }
            case (byte)5:
                {
                    Object o4 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o4).left, ((Insets)o4).top, ((Insets)o4).right, ((Insets)o4).bottom);
                    return windowInsetsCompat;
                }
            case (byte)14:
                {
                    Object o5 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o5).left, ((Insets)o5).top, ((Insets)o5).right, ((Insets)o5).bottom);
                    return windowInsetsCompat;
                }
            case (byte)4:
                {
                    Object o6 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o6).left, ((Insets)o6).top, ((Insets)o6).right, ((Insets)o6).bottom);
                    return windowInsetsCompat;
                }
            case (byte)20:
                {
                    Object o7 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o7).left, ((Insets)o7).top, ((Insets)o7).right, ((Insets)o7).bottom);
                    return windowInsetsCompat;
                }
            case (byte)15:
                {
                    Object o8 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o8).left, ((Insets)o8).top, ((Insets)o8).right, ((Insets)o8).bottom);
                    return windowInsetsCompat;
                }
            // A kind not listed above lands here and gets the same padding.
            default:
                {
                    Object o9 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o9).left, ((Insets)o9).top, ((Insets)o9).right, ((Insets)o9).bottom);
                    return windowInsetsCompat;
                }
        }
    }
    
    /**
     * Each helper has a void return type but always throws, so callers can place it where a throw
     * statement would go.
     */
    public static void throwInternalError() {
        throw new ErrorWithCode((byte) 7);
    }

    /**
     * The message comes second here but first in ParseException's constructor, and i becomes the
     * error offset.
     */
    public static void throwParseError(int i, String str) throws ParseException {
        throw new ParseException(str, i);
    }

    /**
     * Appends i to the caller's own builder, changing it, and uses the result as the message. For
     * example, "index " and 7 give "index 7".
     */
    public static void throwIndexError(int i, StringBuilder str) {
        str.append(i);
        String str2 = str.toString();
        throw new IndexOutOfBoundsException(str2);
    }

    /**
     * The message is str followed by obj's string form. A null obj appends "null".
     */
    public static void throwIllegalStateWith(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwTextError(String str) throws MessageIndexException {
        throw new MessageIndexException(str);
    }

    /**
     * i is appended as a char, not a number. For example, "bad ", value "x" and i 65 give "bad
     * xA".
     */
    public static void throwIllegalArgumentChar(String str, int i, Object value) {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        strSB.append((char) i);
        throw new IllegalArgumentException(strSB.toString().toString());
    }

    /**
     * Joins str, j, value and j2 with no separators and throws an IOException through sneakyThrow,
     * so callers need not declare it. The throw of its return value is never reached.
     */
    public static void throwIoError(String str, long j, Object value, long j2) {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(j);
        strSB.append(value);
        strSB.append(j2);
        String str2 = strSB.toString();
        throw DispatchingHandler.<RuntimeException>sneakyThrow(new IOException(str2));
    }

    /**
     * The message reads str, value, " at path ", value2, so "Expected ", "x" and "$.a" give
     * "Expected x at path $.a". It is thrown as ErrorWithCode with byte 5.
     */
    public static void throwAtPath(String str, Object value, Object value2) {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        strSB.append(" at path ");
        strSB.append(value2);
        throw new ErrorWithCode(strSB.toString(), (byte) 5);
    }

    /**
     * Parts are joined with no separators, so "a", "b", "c" and 3 give "abc3".
     */
    public static void throwIoWithIndex(String str, Object value, Object value2, int i) throws IOException {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        strSB.append(value2);
        strSB.append(i);
        throw new IOException(strSB.toString());
    }

    /**
     * Changes the caller's builder before throwing.
     */
    public static void throwIllegalStateAppended(StringBuilder str, Object value, Object value2) {
        str.append(value);
        str.append(value2);
        String str2 = str.toString();
        throw new IllegalStateException(str2);
    }

    /**
     * The original throwable stays reachable through getCause.
     */
    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * Same pattern as throwIndexError, but throws IllegalArgumentException.
     */
    public static void throwIllegalArgument(int i, StringBuilder str) {
        str.append(i);
        String str2 = str.toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwGeneralSecurity(Object value, String str) throws GeneralSecurityException {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        throw new GeneralSecurityException(strSB.toString());
    }

    /**
     * Raises a GeneralSecurityException without a throws clause.
     */
    public static void throwSecurityUnchecked(String str) {
        throw DispatchingHandler.<RuntimeException>sneakyThrow(new GeneralSecurityException(str));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
