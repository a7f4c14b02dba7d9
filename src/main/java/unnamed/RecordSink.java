/*
 * Flow subtype that declares nothing of its own.
 */
package unnamed;

public interface RecordSink extends Flow {
}
