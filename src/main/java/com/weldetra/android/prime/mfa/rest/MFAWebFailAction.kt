package com.weldetra.android.prime.mfa.rest

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.weldetra.android.prime.R
import com.weldetra.android.trion.exception.ResponseCodeError
import com.weldetra.android.trion.rx.RetrofitException
import timber.log.Timber

/**
 * The factored out [Action1] that deals with a failure of the
 * REST call.
 *
 */
abstract class MFAWebFailAction(
    context: Any,
    errorCode: Int,
    private val silent: Boolean,
    private val longDuration: Boolean
) : MFAFailAction(context, errorCode) {

  abstract fun onFailure(throwable: Throwable)

  override fun onError(e: Throwable) {
    /*
     * A network failure only shows a toast. HTTP and response code errors show their
     * message and are passed to onFailure(); any other error is rethrown.
     */
    if (e is RetrofitException && e.kind == RetrofitException.Kind.NETWORK) {
      if (!silent) {
        // Context is typed Any, so only an Activity or an attached Fragment gets a toast; any other
        // context shows nothing.
        if (context is Activity) {
          Toast.makeText(context, R.string.J1, Toast.LENGTH_SHORT).show()
        }

        if (context is Fragment && context.activity != null) {
          Toast.makeText(context.activity, R.string.J1, Toast.LENGTH_SHORT).show()
        }
      }
      return
    }

    // HTTP and response code errors follow the same path: log, show the message unless silent,
    // then onFailure.
    if (e is RetrofitException && e.kind == RetrofitException.Kind.HTTP) {
      Timber.d(e)
      val restErrorMsg = e.message
      if (!silent) {
        showErrorMessage(restErrorMsg)
      }
      onFailure(e)
      return
    }

    if (e is ResponseCodeError) {
      Timber.d(e)
      val restErrorMsg = e.message
      if (!silent) {
        showErrorMessage(restErrorMsg)
      }
      onFailure(e)
      return
    }

    Timber.d(e)
    // Errors of any other kind are wrapped and rethrown, so they leave this action.
    throw RuntimeException(e)
  }

  fun showErrorMessage(restErrorMsg: String?) {
    var activity: Activity? = null
    if (context is Activity) {
      activity = context
    } else if (context is Fragment) {
      activity = context.activity
    }

    // Falls back to the generic message when the error text is empty; no toast is shown if no
    // activity was found.
    if (!silent && activity != null) {
      Toast.makeText(activity, if (TextUtils.isEmpty(restErrorMsg)) if (activity == null) null else activity!!.getString(
          R.string.K1) else restErrorMsg,
          if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
  }
}
