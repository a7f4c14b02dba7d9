package unnamed;

/** Stands for Firebase Crashlytics' AutoValue rollout variant: the rollout id and the variant id. */
public class RolloutVariantFactory extends RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariantFactory(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
