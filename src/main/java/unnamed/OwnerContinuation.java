/*
 * Coroutine continuation that holds the state of a suspended SettingsLoader.load call: its result,
 * a settings value and the resume label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public SettingsHolder settings;
    public int label;
    public final SettingsLoader owner;

    public OwnerContinuation(SettingsLoader settingsLoader, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = settingsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as one being resumed when load is
        // entered again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, null, null, this);
    }
}
