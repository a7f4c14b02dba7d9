package unnamed;

/** Stands for firebase-encoders' ValueEncoderContext: takes a single string or boolean value. */
public interface ValueWriterSink {
    void putString(String value);

    void putBoolean(Boolean value);
}
