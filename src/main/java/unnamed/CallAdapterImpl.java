/*
 * Call adapter that passes the request description, call factory and transformer to its base class
 * and turns each call into a result through a single converter.
 */
package unnamed;

import okhttp3.Call;

public final class CallAdapterImpl extends BaseCallAdapter {
   public final TypeConverter responseHandler;

   public CallAdapterImpl(RequestSpec requestSpec, Call.Factory callFactory, Transformer transformer, TypeConverter responseHandler) {
      super(requestSpec, callFactory, transformer);
      this.responseHandler = responseHandler;
   }

   @Override
   public final Object adapt(ConversionSource call, Object[] args) {
      return this.responseHandler.deserialize(call);
   }
}
