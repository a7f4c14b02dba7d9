package unnamed;

public final class SharedConfig {

    /**
     * Created once at class initialisation and shared by every reader of HOLDER.
     */
    public static final PairHolder HOLDER = new PairHolder(FlagFactory.defaultFlags, 86);
}
