/*
 * Maps a variable name string to its value as an Object.
 */
package unnamed;

public interface ValueLookup
{
    public Object lookup(String varNameStr);
}
