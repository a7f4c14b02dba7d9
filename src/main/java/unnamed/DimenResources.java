package unnamed;

/** Dimen resource ids. */
public abstract class DimenResources {
    public static int _105sdp = 2131165189;
}
