/*
 * Immutable value of width, height and format. Equality compares the three fields one by one, the
 * hash is derived from all three, and toString prints them.
 */
package unnamed;

public final class InputConfig {
    public final int format;
    public final int height;
    public final int width;

    public InputConfig(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InputConfig)) {
            return false;
        }
        InputConfig other = (InputConfig)object;
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return this.format == other.format;
    }

    @Override
    public final int hashCode() {
        // The hash mixes width, then height, then format, using 31 as the multiplier. Equal
        // objects share all three fields and so get the same hash.
        return Integer.hashCode(this.format) + HashUtil.mixHash(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text starts with InputConfigData. ClassMapper.finish is given the format and ')' to
        // end it.
        return ClassMapper.finish(new StringBuilder("InputConfigData(width=").append(this.width).append(", height=").append(this.height)
                .append(", format="), this.format, ')');
    }
}
