/*
 * Allocates a zero-filled float buffer whose length is the product of the dimensions; for example,
 * {2, 3, 4} gives 24.
 */
package unnamed;

public final class Shape2 {
    public float[] data;
    public int[] dims;
    public int size;

    public Shape2(int[] dims) {
        this.dims = dims;
        // An empty dims array logs the error, then throw null raises NullPointerException.
        if (dims.length == 0) {
            ConfigErrorLogger.logError("Empty array can't be reduced.");
            throw null;
        }

        // Total element count is the product of all dimensions
        this.size = dims[0];
        for (int i = 1; i < dims.length; i++) {
            this.size *= dims[i];
        }

        this.data = new float[this.size];
    }
}
