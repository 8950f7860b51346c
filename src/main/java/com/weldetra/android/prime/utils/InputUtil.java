/*
 * Static input helpers: one truncates an EditText to maxLength characters and puts the cursor at
 * the end, the other accepts a string that is empty or matches Patterns.WEB_URL.
 */
package com.weldetra.android.prime.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

public class InputUtil {

    public static void limitTextLength(EditText editText, int maxLength) {
        Editable text = editText.getText();

        if (text.length() > maxLength) {
            editText.setText(text.subSequence(0, maxLength));
            editText.setSelection(maxLength);
        }
    }

    public static boolean isValidUrlOrEmpty(String string) {
        return TextUtils.isEmpty(string) || Patterns.WEB_URL.matcher(string).matches();
    }
}
