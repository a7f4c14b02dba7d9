package unnamed;

/** Stands for a library's internal config, which ConfigHolder2 holds. */
public class Config {
}
