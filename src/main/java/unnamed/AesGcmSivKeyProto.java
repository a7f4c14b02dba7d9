package unnamed;

/** Stands for Tink's AesGcmSivKey proto message, registered with ProtoRegistry. */
public final class AesGcmSivKeyProto {
    public static final int TYPE_TAG = 0;
}
