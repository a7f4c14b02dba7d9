package unnamed;

/** Stands for the message type that the encoder registrars' static blocks map (PairRegistrar and its kin): they name only its class. */
public final class ConfigMessage5 {
}
