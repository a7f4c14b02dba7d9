package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so reflection can read it. alternate defaults to empty.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface StringAlias {

    String value();
    String[] alternate() default {};

}
