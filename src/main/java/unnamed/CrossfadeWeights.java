package unnamed;

/**
 * Utility for computing crossfade weights between two states.
 */
public abstract class CrossfadeWeights {

    /**
     * Computes crossfade weights for two states (A and B).
     * A fades out over the first half of the progress, B fades in over the second half.
     *
     * @param progress fraction between 0f (A) and 1f (B).
     * @param weightsOut 2-element array to receive [weight_A, weight_B].
     */
    public static void computeCrossfadeWeights(float progress, float[] weightsOut) {
        if (progress <= 0.5f) {
            weightsOut[0] = 1.0f - (progress * 2.0f);
            weightsOut[1] = 0.0f;
        } else {
            weightsOut[0] = 0.0f;
            weightsOut[1] = (progress * 2.0f) - 1.0f;
        }
    }
}
