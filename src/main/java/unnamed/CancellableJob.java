/*
 * Ties a coroutine job to a ChannelCore. send, receive, tryReceive and tryResume pass straight to
 * the channel, normal completion closes it, and cancellation closes or cancels it with the cause.
 * A cause the channel does not take is reported through CoroutineExceptions.handle unless already
 * handled. registerCloseHandler installs at most one close handler in the channel's handler slot
 * by compare-and-swap, running it at once if the channel has already closed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class CancellableJob extends CoroutineBase implements ProducingScope, SendingChannel {
   public final ChannelCore channel;

   public CancellableJob(CoroutineContext parentContext, ChannelCore channel) {
      super(parentContext, true);
      this.channel = channel;
   }

   @Override
   public final void onCancelled(Throwable cause, boolean handled) {
      // The cause goes to the context's exception handling only when the channel does not take it
      // and it has not been handled.
      if (!this.channel.closeOrCancel(cause, false) && !handled) {
         CoroutineExceptions.handle(this.context, cause);
      }

   }

   @Override
   public final void onCompleted(Object value) {
      ChannelClosing.close(this.channel);
   }

   @Override
   public final Object tryReceive() {
      return this.channel.tryReceive();
   }

   // Installs the close handler once; if the channel has already closed, marks the handler as invoked and runs it.
   public final void registerCloseHandler(ThrowableHandler handler) {
      ChannelCore channel = this.channel;
      long offset = ChannelCore.CLOSE_HANDLER_OFFSET;
      Unsafe unsafe;
      // First loop: swap null for the handler. It repeats only while the slot still reads null, so
      // losing to another writer falls through to the checks below.
      do {
         unsafe = UnsafeHolder.unsafe;
         if (unsafe.compareAndSwapObject(channel, ChannelCore.CLOSE_HANDLER_OFFSET, null, handler)) {
            return;
         }
      } while (unsafe.getObjectVolatile(channel, offset) == null);
      Object current;
      while (true) {
         current = UnsafeHolder.unsafe.getObjectVolatile(channel, offset);
         Marker closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
         // A slot holding CLOSE_HANDLER_CLOSED is swapped to CLOSE_HANDLER_INVOKED before the
         // handler runs with the close cause, so only one caller can run it for that close.
         if (current != closed) {
            break;
         }
         Marker invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
         Unsafe casUnsafe;
         do {
            casUnsafe = UnsafeHolder.unsafe;
            if (casUnsafe.compareAndSwapObject(channel, ChannelCore.CLOSE_HANDLER_OFFSET, closed, invoked)) {
               handler.invoke(channel.getCloseCause());
               return;
            }
         } while (casUnsafe.getObjectVolatile(channel, offset) == closed);
      }
      // Any other value fails: INVOKED means an earlier handler already ran, and anything else is
      // a still-registered handler, reported with its value.
      if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
         StateErrors.fail("Another handler was already registered and successfully invoked");
         return;
      }
      DispatchingHandler.throwWithValue(current, "Another handler is already registered: ");
   }

   @Override
   public final Object send(ContinuationLike target, Object element) {
      return this.channel.send(target, element);
   }

   @Override
   public final void cancel(CancellationException cause) {
      if (!this.isCancelled()) {
         // Already-cancelled jobs are left alone. A null cause is replaced with a JobCancelled
         // carrying this job's cancellation message and the job itself.
         if (cause == null) {
            cause = new JobCancelled(this.cancellationMessage(), (Throwable)null, this);
         }

         this.cancelInternal(cause);
      }
   }

   @Override
   public final Object tryResume(Object element) {
      return this.channel.tryResume(element);
   }

   @Override
   public final Object receive(ReceiveContinuation continuation) {
      return ChannelCore.receiveFrom(this.channel, continuation);
   }

   @Override
   public final void cancelInternal(CancellationException cause) {
      CancellationException exception = AwaitProcessState.toCancellation(this, cause);
      // The channel is cancelled with the same exception before the job cancels itself.
      this.channel.closeOrCancel(exception, true);
      cancelSelf(exception);
   }

   @Override
   public final void cancel() {
      throw null;
   }

   @Override
   public final boolean cancel(Throwable cause) {
      throw null;
   }
}
