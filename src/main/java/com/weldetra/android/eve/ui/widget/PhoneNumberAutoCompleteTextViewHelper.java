/*
 * Offers the device's own line number as the single suggestion in an AutoCompleteTextView. The
 * constructor reads the number once into phoneNumbers and attaches an adapter over it, and
 * fillWithFirstNumber puts it into the field. The list has at most one entry. It is empty when the
 * telephony service is missing, READ_PHONE_STATE is not granted, the line number is empty, or the
 * text left after prefix stripping is not all digits.
 */
package com.weldetra.android.eve.ui.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.ui.countrypicker.Country;

public class PhoneNumberAutoCompleteTextViewHelper {
  public final Context context;
  public final String[] phoneNumbers;
  public final AutoCompleteTextView autoCompleteView;

  public PhoneNumberAutoCompleteTextViewHelper(Context context,
                                               AutoCompleteTextView autoCompleteView) {
    this.context = context;
    this.autoCompleteView = autoCompleteView;
    phoneNumbers = loadPhoneNumbers(context);
    updateAdapter();
  }

  public static PhoneNumberAutoCompleteTextViewHelper create(
      Context context, AutoCompleteTextView autoCompleteView) {
    return new PhoneNumberAutoCompleteTextViewHelper(context, autoCompleteView);
  }

  /**
   * Suppresses the lint warning about reading the hardware-bound line number.
   */
  @SuppressLint("HardwareIds")
  public final String[] loadPhoneNumbers(Context context) {
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (manager != null &&
        (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED)) {

      String phoneNumber = manager.getLine1Number();
      if (TextUtils.isEmpty(phoneNumber)) {
        return new String[0];
      }

      // Try to remove the country code prefix if possible
      if (phoneNumber.charAt(0) == '+') {
        // The first country in Country.getAllCountries() order whose "+code" prefix matches is
        // stripped, and the loop stops. With phone code 44, "+44555123" becomes "555123".
        for (Country country : Country.getAllCountries()) {
          String prefix = "+" + country.getPhoneCode();
          if (phoneNumber.startsWith(prefix)) {
            phoneNumber = phoneNumber.substring(prefix.length());
            break;
          }
        }
      }

      // If no country matched, the leading '+' remains and isDigitsOnly fails, so the result is an
      // empty array.
      return TextUtils.isDigitsOnly(phoneNumber) ?
          new String[] {phoneNumber} : new String[0];
    } else {
      return new String[0];
    }
  }

  public void fillWithFirstNumber() {
    if (phoneNumbers != null && phoneNumbers.length > 0) {
      autoCompleteView.setText(phoneNumbers[0]);
      updateAdapter();
    }
  }

  public final void updateAdapter() {
    // The same one-line dropdown adapter is used as for emails, built over the at-most-one-entry
    // array.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
        android.R.layout.simple_dropdown_item_1line, phoneNumbers);
    autoCompleteView.setAdapter(adapter);
  }
}
