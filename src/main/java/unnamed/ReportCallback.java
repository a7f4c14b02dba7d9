/*
 * Marker interface that adds nothing to EventSource.
 */
package unnamed;

public interface ReportCallback extends EventSource {
}
