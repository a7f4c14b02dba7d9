package unnamed;

import com.google.protobuf.Internal;

/** Stands for the generated protobuf-lite enum verifiers of ValueSettings: its mode takes 0 to 4, its level 0 to 2. */
public final class EnumVerifiers {
    public static final Internal.EnumVerifier modeVerifier = number -> number >= 0 && number <= 4;
    public static final Internal.EnumVerifier levelVerifier = number -> number >= 0 && number <= 2;

    private EnumVerifiers() {}
}
