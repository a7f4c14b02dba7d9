package unnamed;

import okhttp3.Call;

/** Stands for retrofit's HttpServiceMethod (package-private there): a service method over its request spec, call factory and response transformer; adapt turns a call into what the method returns. */
public abstract class BaseCallAdapter {
    public final RequestSpec requestSpec;
    public final Call.Factory callFactory;
    public final Transformer transformer;

    protected BaseCallAdapter(RequestSpec requestSpec, Call.Factory callFactory, Transformer transformer) {
        this.requestSpec = requestSpec;
        this.callFactory = callFactory;
        this.transformer = transformer;
    }

    public abstract Object adapt(ConversionSource call, Object[] args);
}
