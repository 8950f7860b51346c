/*
 * Rx error callback that turns web-service failures into user feedback. A network-kind
 * RetrofitException only shows the fixed network-error toast and is not logged. HTTP-kind
 * RetrofitExceptions and ResponseCodeError are logged and toasted with their message. Every other
 * throwable is logged and rethrown wrapped in a RuntimeException. The quiet flag suppresses toasts
 * but never logging or the rethrow.
 */
package com.weldetra.android.trion.rx;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.android.trion.R;
import com.weldetra.android.trion.exception.ResponseCodeError;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * A action used to handle the fail state of a web service
 */
public class WebFailAction implements Action1<Throwable> {

  public Context context;
  public boolean quiet;

  public WebFailAction(Context context) {
    this(context, false);
  }

  public WebFailAction(Context context, boolean quiet) {
    // Only the application context is kept, so the action holds no reference to the context it was
    // given while a request is pending.
    this.context = context.getApplicationContext();
    this.quiet = quiet;
  }

  @Override public void call(Throwable throwable) {
    boolean isNetworkError = throwable instanceof RetrofitException
        && ((RetrofitException) throwable).getKind() == RetrofitException.Kind.NETWORK;

    if (isNetworkError) {
      if (!quiet) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
      }
    } else if (throwable instanceof RetrofitException
        && ((RetrofitException) throwable).getKind() == RetrofitException.Kind.HTTP) {
      Timber.e(throwable, throwable.getMessage());
      showToast(throwable.getMessage());
    } else if (throwable instanceof ResponseCodeError) {
      ResponseCodeError exception = (ResponseCodeError) throwable;
      Timber.e(throwable, throwable.getMessage());
      showToast(exception.getMessage());
    } else {
      Timber.e(throwable, throwable.getMessage());
      throw new RuntimeException(throwable);
    }
  }

  /**
   * A null or empty message falls back to the default_error string, so the user never sees a blank
   * toast.
   */
  public final void showToast(String message) {
    if (!quiet) {
      if (TextUtils.isEmpty(message)) {
        message = context.getString(R.string.default_error);
      }

      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
  }
}
