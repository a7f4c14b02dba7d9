package unnamed;

/** Stands for a play-services enum whose constants carry a wire code; the code is what a parcel keeps. */
public final class CodedValue {
    public final int code;

    public CodedValue(int code) {
        this.code = code;
    }
}
