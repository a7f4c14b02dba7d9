/*
 * Holds DEFAULT_VALUE, a constant set to 0 during class initialization.
 */
package unnamed;

public abstract class FlagConstants {
	public static final int DEFAULT_VALUE; 

	static { 
		DEFAULT_VALUE = 0;
		var unusedLoader = FlagConstants.class.getClassLoader();
	}
}
