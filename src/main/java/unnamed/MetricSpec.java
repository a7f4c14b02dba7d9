package unnamed;

/**
 * Priority must be given; severity is Severity.DEFAULT when omitted.
 */
public @interface MetricSpec {
    int getPriority();

    Severity getSeverity() default Severity.DEFAULT;
}
