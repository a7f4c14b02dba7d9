/*
 * Two delay steps, 120000000000 then 300000000000; the second is 2.5 times the first.
 */
package unnamed;

public abstract class RetryDelays {
    public static final DelayStep[] DELAYS = {new DelayStep(120000000000L), new DelayStep(300000000000L)};
}
