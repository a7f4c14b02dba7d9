package unnamed;

/**
 * Reads and writes StringBuffer values as plain JSON strings; null maps to null both ways.
 */
public class StringBufferAdapter extends wn5 {

    public StringBufferAdapter() {
    }

    @Override
    public final Object b(zg2 in) {
        // 9 is the null token
        if (in.f0() == 9) {
            in.S();
            return null;
        } else {
            return new StringBuffer(in.Y());
        }
    }

    @Override
    public final void c(jh2 out, Object value) {
        StringBuffer buffer = (StringBuffer) value;
        out.E(buffer == null ? null : buffer.toString());
    }
}
