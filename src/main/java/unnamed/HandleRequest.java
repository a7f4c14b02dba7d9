package unnamed;

/** A request a StateListener is asked to handle. */
public class HandleRequest {
}
