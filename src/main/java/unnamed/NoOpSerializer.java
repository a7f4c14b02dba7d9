/*
 * Exposes one shared instance of a MultipartRequestBuilder subclass that adds no members.
 */
package unnamed;

public final class NoOpSerializer extends MultipartRequestBuilder {

    public static final NoOpSerializer INSTANCE = new NoOpSerializer();

}
