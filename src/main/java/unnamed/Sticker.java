package unnamed;

/** One file of a mask, fetched from the mask host by its file name. */
public final class Sticker {
    public final String fileName;

    public Sticker(String fileName) {
        this.fileName = fileName;
    }
}
