/*
 * Encoder2 that also reports a media type string through getMediaType.
 */
package unnamed;

public interface MediaTypeProvider extends Encoder2 {
    String getMediaType();
}
