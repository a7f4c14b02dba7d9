package unnamed;

// Stands in for Lottie's parser internals: one parsed argument value.
public class ArgValue {
}
