package com.weldetra.android.prime.mfa.rest

import com.weldetra.android.prime.utils.MFAUtil
import rx.functions.Action1

/**
 * The rest action to deal with MFA.
 * An [MFAException] is handed to [MFAUtil.startMfaCheck]; any other error goes to [onError],
 * where the subclass shows an error message if needed.
 *
 * In a fragment, pass the fragment as context rather than its activity.
 */
abstract class MFAFailAction(
    val context: Any,
    val errorCode: Int
) : Action1<Throwable> {

  /**
   * The before and after hooks always run, on MFA and other errors alike.
   */
  override fun call(e: Throwable) {
    beforeError(e)
    if (e is MFAException) {
      // An MFA error never reaches onError, so subclasses see only the other failures.
      MFAUtil.startMfaCheck(context, e, errorCode)
    } else {
      onError(e)
    }
    afterError(e)
  }

  abstract fun onError(e: Throwable)

  open fun beforeError(e: Throwable) {}

  open fun afterError(e: Throwable) {}
}
