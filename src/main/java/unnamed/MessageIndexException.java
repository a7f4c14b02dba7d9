package unnamed;

/**
 * Checked exception for a failed index access into a message.
 */
public class MessageIndexException extends Exception 
{
	/**
	 * Builds the detail message from the index failure's message followed by the given text.
	 * 
	 * @param msg the detail message appended after the failure's message
	 * @param e the index failure
	 */
	public MessageIndexException(String msg, ArrayIndexOutOfBoundsException e )
	{
		// The text is the failure's message, then ";", then msg. The failure is not kept as the
		// cause, and a null message prints as "null".
		super( e.getMessage() + ";" + msg );
	}
	
	
	/**
	 * @param msg the detail message
	 */
	public MessageIndexException( String msg )
	{
		super( msg );
	}
}
