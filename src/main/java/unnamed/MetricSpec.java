package unnamed;

/**
 * Priority must be given; severity is IntEncoding.DEFAULT when omitted.
 */
public @interface MetricSpec {
    int getPriority();

    IntEncoding getSeverity() default IntEncoding.DEFAULT;
}
