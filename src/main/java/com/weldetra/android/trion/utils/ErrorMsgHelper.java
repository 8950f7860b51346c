package com.weldetra.android.trion.utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Utility method to help configure error state of TextInputLayout
 */
public class ErrorMsgHelper {

  /**
   * A wrapper method around {@link TextInputLayout#setError(CharSequence)} which enabled
   * the user to more easily remove or show error messages.
   *
   * @param inputLayout The TextInputLayout the change.
   * @param isOK Whether the input is currently valid
   * @param errorMsg The error message to show in the layout.
   * @return the isOK param
   */
  public static boolean setErrorState(TextInputLayout inputLayout, boolean isOK, String errorMsg) {

    // Acts only when the desired state differs from the current one, avoiding redundant setError
    // calls.
    if (xor(isOK, !inputLayout.isErrorEnabled())) {
      if (isOK) {
        inputLayout.setError(null);
        // Disabling error mode after clearing removes the space reserved for the error text.
        inputLayout.setErrorEnabled(false);
      } else {
        inputLayout.setError(errorMsg);
      }
    }

    return isOK;
  }

  /**
   * True when exactly one argument is true.
   */
  public static boolean xor(boolean a, boolean b) {
    return (a || b) && !(a && b);
  }
}
