/*
 * Writes a value into a ValueWriterSink, as a String when kind is 0 and as a Boolean for any other
 * kind.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriter implements SourceContract {

    public final byte kind;

    public ValueWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException when the value or sink has another type.
                String value = (String) obj;
                ValueWriterSink impl = (ValueWriterSink) obj2;
                impl.putString(value);
                return;
            default:
                Boolean value2 = (Boolean) obj;
                ValueWriterSink impl2 = (ValueWriterSink) obj2;
                impl2.putBoolean(value2);
                return;
        }
    }
}
