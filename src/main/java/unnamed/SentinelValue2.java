/*
 * Integer value wrapper whose shared UNSET instance carries the value -1.
 */
package unnamed;

public final class SentinelValue2 extends IntValueBase {
    public static final SentinelValue2 UNSET = new SentinelValue2(-1);

    public SentinelValue2(int value) {
        super(value);
    }
}
