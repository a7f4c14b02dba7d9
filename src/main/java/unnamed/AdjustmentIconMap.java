package unnamed;

/** The icon number (1..) of each adjustment, by ordinal: the icons follow the adjustments' order. */
public final class AdjustmentIconMap {
    public static final int[] $SwitchMap$unnamed$AdjustmentType;

    static {
        AdjustmentType[] types = AdjustmentType.values();
        $SwitchMap$unnamed$AdjustmentType = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            $SwitchMap$unnamed$AdjustmentType[i] = i + 1;
        }
    }
}
