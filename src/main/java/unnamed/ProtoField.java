/*
 * Annotation carrying a field's numeric tag and its integer encoding, which defaults to
 * IntegerEncoding.DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    IntegerEncoding intEncoding() default IntegerEncoding.DEFAULT;

    int tag();
}
