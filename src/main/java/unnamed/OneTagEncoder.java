package unnamed;

public final class OneTagEncoder implements bt3 {
    public static final OneTagEncoder INSTANCE = new OneTagEncoder();

    /**
     * Every call ends in an exception, whatever the arguments.
     */
    @Override
    public final void a(Object r, Object o) {
        if (r == null) {
            ct3 objectEncoderContext = (ct3) o;
            throw null;
        }
        throw new ClassCastException();
    }
static {
    // Registered once, when the class is first initialized.
    CodecRegistry.register(CodecRegistry.property(FieldInfo.class, new ArgBox(1)));
}
}
