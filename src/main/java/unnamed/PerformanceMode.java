/*
 * Two modes; compatibleMode is false for PERFORMANCE (code 0) and true for COMPATIBLE.
 */
package unnamed;

public enum PerformanceMode {
    PERFORMANCE(0),
    COMPATIBLE(1);
    
    public final boolean compatibleMode;

    PerformanceMode(int i) {
        this.compatibleMode = i != 0;
    }
}
