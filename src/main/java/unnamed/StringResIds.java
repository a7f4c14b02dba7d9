/*
 * Holds the feed like and like-count string resource ids as literal numbers, which must match the
 * compiled resources.
 */
package unnamed;

/** String resource ids. */
public abstract class StringResIds {
    public static int feed_like = 2131952264;
    public static int feed_like_count = 2131952265;
}
