/*
 * Rx success callback base that checks the envelope's result code before subclasses see the
 * response. Any non-zero rc throws a ResponseCodeError carrying that code and message, so
 * onSuccess runs only when rc is exactly 0.
 */
package com.weldetra.android.trion.rx;

import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonResponse;

import rx.functions.Action1;

/**
 * A action used to handle the success case of a web service
 */
public abstract class WebSuccessAction<ExtendedResponseT extends JsonResponse>
    implements Action1<ExtendedResponseT> {

  @Override public void call(final ExtendedResponseT extendedResponseT) {
    if (extendedResponseT.getRc() != 0) {
      throw new ResponseCodeError(extendedResponseT.getRc(), extendedResponseT.getMessage());
    }
    onSuccess(extendedResponseT);
  }

  public abstract void onSuccess(ExtendedResponseT extendedResponseT);

}
