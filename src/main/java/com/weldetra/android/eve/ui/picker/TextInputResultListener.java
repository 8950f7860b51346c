/*
 * Receives the text a user confirmed in a picker dialog, together with that dialog.
 */
package com.weldetra.android.eve.ui.picker;

import android.content.DialogInterface;

public interface TextInputResultListener {
  void onTextResult(DialogInterface dialog, String input);
}
