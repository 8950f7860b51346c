package com.weldetra.android.prime.mfa.rest

import com.weldetra.android.trion.exception.ResponseCodeError
import com.weldetra.android.trion.rest.JsonResponse

/**
 * The api action contains the server [JsonResponse] to deal with.
 * A non-zero response code is thrown as [ResponseCodeError].
 *
 */
abstract class MFAWebSuccessAction<T : JsonResponse> : MFASuccessAction<T>() {

  /**
   * Called only when the response code is 0 and no MFA was required.
   */
  abstract fun onValidResponse(response: T)

  override fun onSuccess(response: T) {
    // A non-zero code becomes a ResponseCodeError, which MFAWebFailAction shows and passes to
    // onFailure.
    if (response.rc != 0) {
      throw ResponseCodeError(response.rc, response.message)
    }
    onValidResponse(response)
  }
}
