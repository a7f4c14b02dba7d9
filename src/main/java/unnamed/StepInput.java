package unnamed;

/** Stands for the input a library component's setup step is given (TaskChainFunction casts it); nothing is called on it. */
public class StepInput {
}
