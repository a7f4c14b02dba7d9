/*
 * Holds one string resource id for Google Play services' unknown-issue message.
 */
package unnamed;

/** String resource ids. */
public abstract class GmsStrings {
    public static int common_google_play_services_unknown_issue = com.calbetro.probasilive.R.string.common_google_play_services_unknown_issue;
}
