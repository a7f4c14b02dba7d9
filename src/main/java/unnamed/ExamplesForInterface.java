package unnamed;

/** Stands for the message type that ConverterRegistration's static block maps (firebase-encoders' registrars name only its class). */
public final class ExamplesForInterface {
}
