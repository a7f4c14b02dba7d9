/*
 * Value wrapper for an integer stream id. Its equality and hash depend only on the id, and its
 * text form comes from formatStreamName, the helper StreamInfo also uses.
 */
package unnamed;

public final class StreamId {
    public final int id;

    public StreamId(int id) {
        this.id = id;
    }

    public static String formatStreamName(int id) {
        return HashUtil.concat(id, "Stream-");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StreamId) && this.id == ((StreamId) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return formatStreamName(this.id);
    }
}
