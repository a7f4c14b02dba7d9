/*
 * Names three colour formats as enum constants: UNKNOWN, DEFAULT and YUV.
 */
package unnamed;

public enum ColorFormat {

    UNKNOWN,
    DEFAULT,
    YUV;

}
