package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf annotation type: the key under which a field's tag is kept. */
public @interface FieldAnnotation {
}
