package unnamed;

import com.google.protobuf.Internal;

/** Stands for the generated protobuf-lite verifier of SettingsMessage's enum field; no file gives the enum's numbers, so every number passes. */
public final class DefaultEnumVerifier implements Internal.EnumVerifier {
    public static final DefaultEnumVerifier INSTANCE = new DefaultEnumVerifier();

    private DefaultEnumVerifier() {}

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
