/*
 * Retrofit call-adapter factory that delegates to RxJava's standard adapter factory and wraps each
 * adapter it obtains, so errors from the adapted stream reach subscribers as RetrofitException.
 * get asks the delegate first. The wrapper reports the delegate's response type unchanged and only
 * replaces the error path of the stream the delegate builds. Throwables are sorted into HTTP,
 * network or unexpected kinds, and the HTTP kind keeps the Retrofit instance so error bodies can
 * be converted later.
 */
package com.weldetra.android.trion.rx;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

  public final RxJavaCallAdapterFactory retrofitAdapterFactory =
      RxJavaCallAdapterFactory.create();

  public static RxErrorHandlingCallAdapterFactory create() {
    return new RxErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
    CallAdapter<?, ?> retrofitAdapter = retrofitAdapterFactory.get(type, annotations, retrofit);
    // A null result means the delegate cannot handle this return type, and Retrofit then tries the
    // next registered factory.
    if (retrofitAdapter == null) {
      return null;
    }

    @SuppressWarnings("unchecked")
    CallAdapter<?, ?> wrappedAdapter = new RxCallAdapterWrapper<>(retrofit,
        (CallAdapter<?, Object>) retrofitAdapter);

    return wrappedAdapter;
  }

  public static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
    public final Retrofit retrofit;
    public final CallAdapter<R, Object> callAdapter;

    public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> callAdapter) {
      this.retrofit = retrofit;
      this.callAdapter = callAdapter;
    }

    @Override public Type responseType() {
      return callAdapter.responseType();
    }

    @Override public Object adapt(Call<R> call) {
      // The delegate's result is cast to Observable. onErrorResumeNext swaps the original error
      // for a RetrofitException, so downstream error handlers only need to inspect one exception
      // type.
      return ((Observable) callAdapter.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable>() {
        @Override public Observable call(Throwable throwable) {
          return Observable.error(toRetrofitException(throwable));
        }
      });
    }

    /**
     * HttpException becomes HTTP, IOException becomes NETWORK, and any other throwable becomes
     * UNEXPECTED, with the original throwable kept as the cause.
     */
    public final RetrofitException toRetrofitException(Throwable throwable) {
      // We had non-200 http error
      if (throwable instanceof HttpException) {
        HttpException httpException = (HttpException) throwable;
        Response response = httpException.response();
        // The URL is read from the request recorded on the raw OkHttp response, so it names the
        // request that actually produced this status.
        return RetrofitException.httpError(response.raw().request().url().toString(),
            response, retrofit);
      }
      // A network error happened
      if (throwable instanceof IOException) {
        return RetrofitException.ioError((IOException) throwable);
      }
      // We don't know what happened. We need to simply convert to an unknown error
      return RetrofitException.unexpectedError(throwable);
    }
  }
}
