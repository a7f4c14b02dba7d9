package com.calbetro.probasilive.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiCall;

/** Lets endpoint methods return {@link ApiCall}; callbacks run on Retrofit's callback executor. */
final class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) return null;
        Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
        Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor() : Runnable::run;
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override public Type responseType() { return body; }
            @Override public ApiCall<Object> adapt(Call<Object> call) { return new Adapted<>(call, executor); }
        };
    }

    private static final class Adapted<T> implements ApiCall<T> {
        private final Call<T> delegate;
        private final Executor executor;

        Adapted(Call<T> delegate, Executor executor) { this.delegate = delegate; this.executor = executor; }

        @Override public Response<T> execute() throws IOException { return delegate.execute(); }

        @Override public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override public void onResponse(Call<T> call, Response<T> response) {
                    executor.execute(() -> {
                        if (delegate.isCanceled()) callback.onFailure(Adapted.this, new IOException("Canceled"));
                        else callback.onResponse(Adapted.this, response);
                    });
                }
                @Override public void onFailure(Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onFailure(Adapted.this, t));
                }
            });
        }

        @Override public boolean isExecuted() { return delegate.isExecuted(); }
        @Override public void cancel() { delegate.cancel(); }
        @Override public boolean isCanceled() { return delegate.isCanceled(); }
        @Override public ApiCall<T> clone() { return new Adapted<>(delegate.clone(), executor); }
        @Override public Request request() { return delegate.request(); }
        @Override public Timeout timeout() { return delegate.timeout(); }
    }
}
