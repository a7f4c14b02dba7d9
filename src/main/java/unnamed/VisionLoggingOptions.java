/*
 * Options value with no fields: all instances are equal, share one fixed hash and print the same
 * fixed text.
 */
package unnamed;

public final class VisionLoggingOptions {
    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof VisionLoggingOptions);
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
