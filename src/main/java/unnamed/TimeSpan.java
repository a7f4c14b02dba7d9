package unnamed;

import java.util.concurrent.TimeUnit;

/** Stands for kotlin's DurationUnit, whose TimeUnit is internal there. */
public enum TimeSpan {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit unit;

    TimeSpan(TimeUnit unit) {
        this.unit = unit;
    }
}
