package unnamed;

/**
 * Fixed parameter sets are built once at class load. Only three results are kept in fields.
 */
public abstract class CryptoSpecs {
    public static final KeyParameters shortSpec;
    public static final KeySpec streamSpec;
    public static final KeyParameters wideSpec;

    static {
        Algorithm algorithm = Algorithm.LONG;
        Algorithm algorithm2 = Algorithm.SHORT;
        BufferFactory bufferFactory = BufferFactory.DEFAULT;
        KeyParameters shortValue = null;
        KeyParameters wideValue = null;
        KeySpec streamValue = null;
        // The first failing build stops all later ones.
        build:
        {
            try {
                SpecBuilder specBuilder = new SpecBuilder((byte) 6);
                specBuilder.setKeySize(32);
                specBuilder.setTagSize(16);
                specBuilder.buffer = bufferFactory;
                specBuilder.algorithm = algorithm2;
                // Key size 32, tag size 16, SHORT with the default buffer factory; kept as
                // shortSpec.
                shortValue = specBuilder.build();
            } catch (Exception e7) {
                // If throwWrapped returns normally, this field and every later one stay null.
                ThrowHelper.throwWrapped(e7);
                break build;
            }
            try {
                SpecBuilder specBuilder2 = new SpecBuilder((byte) 6);
                specBuilder2.setKeySize(32);
                specBuilder2.setTagSize(16);
                specBuilder2.buffer = BufferFactory.ALTERNATE;
                specBuilder2.algorithm = algorithm2;
                // The result is discarded; this build only checks that the combination is
                // accepted.
                specBuilder2.build();
            } catch (Exception e6) {
                ThrowHelper.throwWrapped(e6);
                break build;
            }
            try {
                SpecBuilder specBuilder3 = new SpecBuilder((byte) 6);
                specBuilder3.setKeySize(32);
                specBuilder3.setTagSize(32);
                specBuilder3.buffer = bufferFactory;
                specBuilder3.algorithm = algorithm2;
                specBuilder3.build();
            } catch (Exception e5) {
                ThrowHelper.throwWrapped(e5);
                break build;
            }
            try {
                SpecBuilder specBuilder4 = new SpecBuilder((byte) 6);
                specBuilder4.setKeySize(64);
                specBuilder4.setTagSize(32);
                specBuilder4.buffer = bufferFactory;
                specBuilder4.algorithm = algorithm;
                specBuilder4.build();
            } catch (Exception e4) {
                ThrowHelper.throwWrapped(e4);
                break build;
            }
            try {
                SpecBuilder specBuilder5 = new SpecBuilder((byte) 6);
                specBuilder5.setKeySize(64);
                specBuilder5.setTagSize(64);
                specBuilder5.buffer = bufferFactory;
                specBuilder5.algorithm = algorithm;
                // Key size 64, tag size 64 with LONG; kept as wideSpec.
                wideValue = specBuilder5.build();
            } catch (Exception e3) {
                ThrowHelper.throwWrapped(e3);
                break build;
            }
            try {
                StreamSpecBuilder streamSpecBuilder = new StreamSpecBuilder((byte) 23);
                streamSpecBuilder.setKeySize(32);
                streamSpecBuilder.setSaltSize(16);
                streamSpecBuilder.variant = AesGcmSivVariant.TINK;
                // Key size 32, salt size 16, TINK variant; kept as streamSpec.
                streamValue = streamSpecBuilder.build();
            } catch (Exception e2) {
                ThrowHelper.throwWrapped(e2);
                break build;
            }
            try {
                StreamSpecBuilder streamSpecBuilder2 = new StreamSpecBuilder((byte) 23);
                streamSpecBuilder2.setKeySize(32);
                streamSpecBuilder2.setSaltSize(16);
                streamSpecBuilder2.variant = AesGcmSivVariant.NO_PREFIX;
                streamSpecBuilder2.build();
            } catch (Exception e) {
                ThrowHelper.throwWrapped(e);
            }
        }
        // The finals are assigned once, after the block, so each is set exactly once whichever
        // build stopped the chain.
        shortSpec = shortValue;
        wideSpec = wideValue;
        streamSpec = streamValue;
    }
}
