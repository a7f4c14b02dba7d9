/*
 * Immutable width and height pair with value equality: two instances are equal when both fields
 * match, and the hash is 31 * width + height, so (2, 3) hashes to 65, as does any equal instance.
 */
package unnamed;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean widthMatches = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        if (this.width != dimensions.width) {
            widthMatches = false;
        }
        return widthMatches && this.height == dimensions.height;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        // Builds the "Dimensions(width=..., height=" prefix and hands it, the height and the
        // closing parenthesis to ClassMapper.finish.
        return ClassMapper.finish(new StringBuilder("Dimensions(width=").append(this.width).append(", height="), this.height, ')');
    }
}
