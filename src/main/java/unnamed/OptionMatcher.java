package unnamed;

/** Stands for camera-core's Config.OptionMatcher (the role FieldSink's name had in FieldMap.writeTo): told each option in turn, it answers whether to go on. */
public interface OptionMatcher {
    boolean onOptionMatched(ConfigKey option);
}
