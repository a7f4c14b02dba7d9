package unnamed;

/** Stands for a play-services sign-in credential base: a parcelable credential that has an id and copies itself. */
public abstract class Credential extends ParcelableBase {
    public abstract Credential copy();

    public abstract String getId();
}
