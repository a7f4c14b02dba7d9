package unnamed;

/** Stands for the reader a library's type converter reads one value from (TypeConverter.deserialize). */
public interface ConversionSource {
}
