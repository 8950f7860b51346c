/*
 * Shows a dialog that asks for a new email and a password, checks the email format, and sends both
 * through userClient.updateEmail. If the response data holds a true "is_available" flag, the email
 * goes to the success listener and the dialog closes; any other response shows an in-use toast.
 * The failure action is built with request code 9003, which is the same code onActivityResult
 * waits for before running the submission again with the current field values.
 */
package com.weldetra.android.eve.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.prime.mfa.rest.MFAWebFailAction
import com.weldetra.android.prime.mfa.rest.MFAWebSuccessAction
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.google.gson.JsonObject
import dagger.android.support.AndroidSupportInjection
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UpdateEmailFragment() : LexieDialogFragment(),
    DialogInterface.OnClickListener {

  constructor(oldEmail: String) : this()

  /**
   * Set by AndroidSupportInjection in onAttach; reading it earlier throws.
   */
  lateinit var userClient: UserClient
  /**
   * Assigned in onCreateDialog; submitEmail asserts both fields are non-null, so it must run after
   * the dialog is built.
   */
  private var emailField: EditText? = null
  private var passwordField: EditText? = null
  private var successListener: OnSuccessListener? = null

  private fun checkEmailAvailable(email: String?, password: String) {
    if (email == null) return

    // Check that the email is not already in use before updating it
    userClient.updateEmail(email, password)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : MFAWebSuccessAction<JsonDataResponse<JsonObject>>() {
          override fun onValidResponse(extendedResponse: JsonDataResponse<JsonObject>) {
            val json = extendedResponse.data

            // Example: data {"is_available": true} calls onSuccess(email) and dismisses. Data
            // {"is_available": false}, or data without that key, falls through to the toast, which
            // needs the context to be a BaseActivity.
            if (json.has("is_available")) {
              val availableEl = json.get("is_available")
              // Is email available?
              if (availableEl.asBoolean) {
                successListener?.onSuccess(email)
                dismiss()
                return
              }
            }
            // Show error message
            (context as BaseActivity).showToastResourceOnUiThread(R.string.error_email_in_use, Toast.LENGTH_SHORT)
          }
        }, object : MFAWebFailAction(this, 9003,
            false, false) {
          // Failures add no handling of their own.
          override fun onFailure(error: Throwable) {}
        })
  }

  private fun submitEmail() {
    val emailText = emailField!!.text
    val passwordText = passwordField!!.text
    if (emailText == null || passwordText == null) return

    // Validate email
    val email = emailText.toString().trim { it <= ' ' }
    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      checkEmailAvailable(email, passwordText.toString())
    } else {
      (context as BaseActivity).showToastResourceOnUiThread(R.string.sign_up_invalid_email, Toast.LENGTH_SHORT)
    }
  }

  fun setOnSuccessListener(listener: OnSuccessListener) {
    successListener = listener
  }

  /**
   * Other request codes, and results other than OK, are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 9003 &&
        resultCode == Activity.RESULT_OK) {
      submitEmail()
    }
  }

  /**
   * Injection runs before super.onAttach, so userClient is set before any later lifecycle step.
   */
  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateDialog(bundle: Bundle?): Dialog {
    val builder = AlertDialog.Builder(activity!!)
    val view = View.inflate(activity, R.layout.dialog_set_email_with_password, null)
    emailField = view.findViewById(R.id.email)
    passwordField = view.findViewById(R.id.password)

    builder.setView(view)
    builder.setPositiveButton(R.string.set_value, null)
    val dialog = builder.create()
    // Binding the button after the dialog shows bypasses the builder's auto-dismiss on click. The
    // dialog therefore stays open until a successful check calls dismiss.
    dialog.setOnShowListener(object : DialogInterface.OnShowListener {
      override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(object : View.OnClickListener {
              override fun onClick(view: View?) {
                submitEmail()
              }
            })
      }
    })
    return dialog
  }

  override fun onClick(dialogInterface: DialogInterface?, which: Int) {}

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Receives the new email once the server reports it available.
   */
  interface OnSuccessListener {

    fun onSuccess(newEmail: String)
  }
}
