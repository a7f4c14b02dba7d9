package unnamed;

/** Id resource ids. */
public abstract class Ids {
    public static int historyEmptyId = 2131363026;
}
