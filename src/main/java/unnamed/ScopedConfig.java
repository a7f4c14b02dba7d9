/*
 * Immutable pair of an activity result contract and the callback that receives its result.
 */
package unnamed;

import java.util.Objects;

public final class ScopedConfig {

    public final ResultCallback2 callback;

    public final ActivityResultContract contract;

    public ScopedConfig(ActivityResultContract resultContract, ResultCallback2 resultCallback2) {
        // The callback is checked before the contract, so a null callback fails first with
        // NullPointerException.
        Objects.requireNonNull(resultCallback2);
        Objects.requireNonNull(resultContract);
        this.callback = resultCallback2;
        this.contract = resultContract;
    }
}
