package unnamed;

// Stands for firebase-encoders' ObjectEncoderContext, the context an encoder writes into.
public interface AnnotationBuilderContext {
}
