package unnamed;

/** Stands for the library pair that KeyPair is built from (the role PairHolder's name had in the copies): its first and second values. */
public final class PairFields {
    public Object first;
    public Object second;
}
