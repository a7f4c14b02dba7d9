/*
 * Runtime-retained field annotation: tag and adapter are required; keyAdapter, label and redacted
 * have defaults.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    String adapter();

    String keyAdapter() default "";

    FieldLabel label() default FieldLabel.OPTIONAL;

    boolean redacted() default false;

    int tag();
}
