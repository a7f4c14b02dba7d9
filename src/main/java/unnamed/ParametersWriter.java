package unnamed;

/** Stands for Tink's ParametersSerializer: the parameters class it takes and the function that serializes it. */
public final class ParametersWriter {
    public final Class parametersClass;
    public final RightValue function;

    public ParametersWriter(Class parametersClass, RightValue function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
