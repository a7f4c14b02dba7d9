package unnamed;

import com.google.protobuf.Internal;

/** Stands for the generated protobuf-lite enum verifier of SettingsMessage4's enum field: no file names the enum's numbers, so each is taken. */
public final class FieldVerifier implements Internal.EnumVerifier {
    public static final FieldVerifier INSTANCE = new FieldVerifier();

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
