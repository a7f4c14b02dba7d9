package unnamed;

// Stands for Tink's key: its parameters and its two secrets.
public class KeyMaterial {
    public final KeyParameters parameters;
    public final SecretData primarySecret;
    public final SecretData secondarySecret;

    public KeyMaterial(KeyParameters parameters, SecretData primarySecret, SecretData secondarySecret) {
        this.parameters = parameters;
        this.primarySecret = primarySecret;
        this.secondarySecret = secondarySecret;
    }
}
