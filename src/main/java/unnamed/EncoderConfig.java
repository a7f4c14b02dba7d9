/*
 * Marker interface that adds no members to Encoder2.
 */
package unnamed;

public interface EncoderConfig extends Encoder2 {
}
