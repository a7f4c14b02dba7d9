/*
 * Mutable builder for StackFrame. Bits 1, 2 and 4 of initBits record that pc, offset and
 * importance were set. symbol counts as set when non-null, and file is optional.
 */
package unnamed;

public final class FrameBuilder {
    public long pc;
    public String symbol;
    public String file;
    public long offset;
    public int importance;
    public byte initBits;

    public FrameBuilder() {
    }

    public final StackFrame build() {
        // The value 7 means all three bits are set; writing a field without its bit still counts
        // as missing.
        if (this.initBits == 7) {
            String symbolVal = this.symbol;
            if (symbolVal != null) {
                return new StackFrame(this.pc, symbolVal, this.file, this.offset, this.importance);
            }
        }

        // For example, initBits 5 with a non-null symbol reports only offset as missing. The
        // message goes to ErrorLog.raise, and null is returned.
        StringBuilder sb = new StringBuilder();
        if ((this.initBits & 1) == 0) {
            sb.append(" pc");
        }
        if (this.symbol == null) {
            sb.append(" symbol");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" offset");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" importance");
        }

        String missing = HashUtil.join("Missing required properties:", sb);
        ErrorLog.raise(missing);
        return null;
    }
}
