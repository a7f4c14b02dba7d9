/*
 * Wraps a MutableValueFlow, forwarding reads, writes and collection to it, and adds an optional
 * callback that is told of each change made through emitAndNotify.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateFlowCollector implements ValueSetter  {
   public final MutableValueFlow state;
   public final TwoArgFunction callback;

   public StateFlowCollector(MutableValueFlow state, TwoArgFunction callback) {
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object collect(ValueCollector collector, Continuation continuation) {
      this.state.collect(collector, continuation);
      // Returns the suspended marker whatever state.collect returned.
      return SuspensionMarker.COROUTINE_SUSPENDED;
   }

   public final Object checkBypass(PropertyRef property) {
      // When the tracking flag equals TRUE, this wrapper is recorded as the last delegate read;
      // either way, the current value is returned.
      if (ObjectChecks.areEqual(AccessTracker.trackingEnabled.get(), Boolean.TRUE)) {
         AccessTracker.lastDelegate.set(this);
      }

      return this.state.getValue();
   }

   @Override
   public final void fail() {
      this.state.fail();
      throw null;
   }

   /**
    * Reports success whatever the wrapped flow's tryEmit returned.
    */
   @Override
   public final boolean tryEmit(Object value) {
      this.state.tryEmit(value);
      return true;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      this.state.emit(value, continuation);
      return VoidResult.INSTANCE;
   }

   @Override
   public final ReadOnlyFlow asFlow() {
      return this.state.asFlow();
   }

   public final void emitAndNotify(PropertyRef property, Object value) {
      MutableValueFlow state;
      Object oldValue;
      state = this.state;
      // The old value is read before setValue, so the callback receives the new value first and
      // the previous one second.
      oldValue = state.getValue();
      state.setValue(value);
      TwoArgFunction callback = this.callback;
      if (callback != null) {
         callback.invoke(value, oldValue);
      }

   }

   /**
    * Unlike emitAndNotify, this does not invoke the callback.
    */
   @Override
   public final void setValue(Object value) {
      this.state.setValue(value);
   }
}
