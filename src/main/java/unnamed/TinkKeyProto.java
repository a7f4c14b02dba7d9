package unnamed;

/** Stands for Tink's XChaCha20Poly1305Key proto message, registered with ProtoRegistry. */
public final class TinkKeyProto {
    public static final int STATE = 0;
}
