package unnamed;

/** The source of a StateListener request, under the name the listener's file gives it. */
public class c11 {
}
