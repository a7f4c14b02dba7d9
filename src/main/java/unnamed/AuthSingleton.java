package unnamed;

/** Stands for firebase-auth's internal process-wide singleton, made once by AuthStatusStore. */
public final class AuthSingleton {
    public static AuthSingleton instance;

    public AuthSingleton(byte kind) {
    }
}
