/*
 * Turns a SourceValue into a SequenceCreator through a single method.
 */
package unnamed;

public interface ValueConverter2 {
    SequenceCreator convert(SourceValue value);
}
