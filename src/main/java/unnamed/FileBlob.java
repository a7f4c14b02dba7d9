/*
 * Pairs a filename with a byte array and compares them by value: two blobs are equal when the
 * filenames match and the arrays hold the same bytes, and toString prints every byte.
 */
package unnamed;

import java.util.Arrays;

public final class FileBlob extends FileBase {
    public final String filename;
    public final byte[] contents;

    public FileBlob(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final String toString() {
        return "File{filename=" + filename + ", contents=" + Arrays.toString(contents) + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileBase)) {
            return false;
        }
        FileBase that = (FileBase) obj;
        String names = ((FileBlob) that).filename;
        // filename must be non-null here, or equals throws NullPointerException.
        if (filename.equals(names)) {
            byte[] byteArray;
            if (that instanceof FileBlob) {
                byteArray = ((FileBlob) that).contents;
            } else {
                byteArray = ((FileBlob) that).contents;
            }
            if (Arrays.equals(contents, byteArray)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, so the name hash is XORed with and then multiplied by that same
        // constant before the contents hash is XORed in; both parts depend only on values, so
        // equal blobs hash alike.
        int i = (((filename.hashCode()) ^ 0xf4243) * 1000003);
        return i ^ Arrays.hashCode(contents);
    }
}
