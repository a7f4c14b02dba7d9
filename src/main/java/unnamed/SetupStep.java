package unnamed;

import java.util.concurrent.Callable;

/** Stands for a library component's setup step over its setup data and input: kind 4 hands the input on as the step's result. */
public final class SetupStep implements Callable<Object> {
    public final SetupData setupData;
    public final StepInput input;
    public final byte kind;

    public SetupStep(SetupData setupData, StepInput input, byte kind) {
        this.setupData = setupData;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return input;
    }
}
