/*
 * Unpacks a payload's two values into typed fields; a mismatched type throws ClassCastException.
 */
package unnamed;

public final class ComponentPair {
    public final ConfigBundle first;
    public final PairedComponent second;

    public ComponentPair(ComponentPayload payload) {
        this.first = (ConfigBundle) payload.firstValue;
        this.second = (PairedComponent) payload.secondValue;
    }
}
