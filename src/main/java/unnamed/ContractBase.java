package unnamed;

import java.io.IOException;

/** Stands for firebase-encoders' Encoder: writes a value into its encoding context (ValueWriter). */
public interface ContractBase {
    void write(Object value, Object context) throws IOException;
}
