package unnamed;

/** The source of a StateListener request. */
public class StateRequestSource {
}
