package unnamed;

/** The enum that SwitchedTypeSwitchMap's table is built over: no file names its constants, only that it has fifteen, which stand here by position. */
public enum SwitchedType {
    TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8, TYPE_9, TYPE_10, TYPE_11, TYPE_12, TYPE_13, TYPE_14
}
