package unnamed;

/**
 * Declares no members and only extends th3.
 */
public interface SharedCallback extends th3 {

}
