/*
 * Checked exception that keeps its cause in its own field and returns it from getCause. The
 * message goes to Exception, but the cause is never passed to the superclass.
 */
package unnamed;

public class WrappedException extends Exception {
   protected Throwable m_Cause;

   public WrappedException() {
      this.m_Cause = null;
   }

   @Override
   public Throwable getCause() {
      // Returns only m_Cause, so a cause set later through initCause does not show up here.
      return this.m_Cause;
   }

   public WrappedException(String message) {
      super(message);
      this.m_Cause = null;
   }

   public WrappedException(String message, Throwable m_Cause) {
      super(message);
      this.m_Cause = m_Cause;
   }
}
