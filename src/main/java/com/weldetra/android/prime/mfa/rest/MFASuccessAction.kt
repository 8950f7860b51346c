package com.weldetra.android.prime.mfa.rest

import com.weldetra.android.prime.utils.MFAUtil
import com.weldetra.android.trion.rest.JsonResponse
import rx.functions.Action1

/**
 * The api action that hands a response with the MFA risk code to [MFAUtil]
 * before passing it on to [onSuccess].
 */
abstract class MFASuccessAction<T : JsonResponse> : Action1<T> {

  /**
   * The check runs before onSuccess, so subclasses never get a response that needs MFA.
   */
  override fun call(t: T) {
    // response code of a request that needs MFA
    if (t.rc == 1030001) {
      // Throws, so onSuccess is skipped for this response.
      MFAUtil.throwMfaException(t)
    }
    onSuccess(t)
  }

  abstract fun onSuccess(response: T)
}
