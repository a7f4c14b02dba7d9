package unnamed;

// Stands in for kotlinx.coroutines' scheduler internals: the work an owned runnable describes.
public class RunnableBody {
}
