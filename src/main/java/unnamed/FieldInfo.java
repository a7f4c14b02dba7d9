package unnamed;

/**
 * value is required; type falls back to FieldType2.DEFAULT when omitted.
 */
public @interface FieldInfo {

    int value();

    FieldType2 type() default FieldType2.DEFAULT;

}
