package unnamed;

public interface CompletionCallback2 {
   void onFinished();

   /**
    * Does nothing by default, so implementers only need onFinished.
    */
   default void onError() {
   }
}
