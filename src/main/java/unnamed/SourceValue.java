package unnamed;

// Stands in for kotlinx.coroutines' flow internals: the value a converter turns into a flow.
public class SourceValue {
}
