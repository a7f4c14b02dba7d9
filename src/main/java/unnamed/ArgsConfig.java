package unnamed;

// Stands in for Lottie's parser internals: the parsed arguments' settings.
public class ArgsConfig {
}
