package unnamed;

/** Stands for a Crashlytics report value that ExecutionBuilder carries into its snapshot. */
public class QueryIndex {
}
