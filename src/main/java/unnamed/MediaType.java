package unnamed;

/** Stands for the media kind of a library's track metadata; nothing names its values. */
public abstract class MediaType {
}
