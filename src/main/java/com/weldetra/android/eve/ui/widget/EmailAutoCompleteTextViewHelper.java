/*
 * Fills an AutoCompleteTextView's suggestion list with the names of the device's accounts of type
 * "com.google". The constructor loads those names once into the final emails array and attaches an
 * adapter over it. fillWithFirstEmail can then put the first name straight into the field.
 */
package com.weldetra.android.eve.ui.widget;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

public class EmailAutoCompleteTextViewHelper {
  public final Context context;
  public final String[] emails;
  public final AutoCompleteTextView autoCompleteView;

  public EmailAutoCompleteTextViewHelper(Context context,
                                         AutoCompleteTextView autoCompleteView) {
    this.context = context;
    this.autoCompleteView = autoCompleteView;
    emails = loadAccountEmails(context);
    updateAdapter();
  }

  public static EmailAutoCompleteTextViewHelper create(Context context,
                                                       AutoCompleteTextView autoCompleteView) {
    return new EmailAutoCompleteTextViewHelper(context, autoCompleteView);
  }

  /**
   * Returns one entry per account, using the account name as the email. The result is never null:
   * a null account array gives a zero-length array.
   */
  public final String[] loadAccountEmails(Context context) {
    AccountManager manager = AccountManager.get(context);
    Account[] accounts = manager.getAccountsByType("com.google");
    String[] possibleEmails = null;
    if (accounts != null) {
      possibleEmails = new String[accounts.length];
    }
    if (possibleEmails == null) possibleEmails = new String[0];
    if (accounts != null) {
      for (int i = 0; i < accounts.length; i++) {
        possibleEmails[i] = accounts[i].name;
      }
    }
    return possibleEmails;
  }

  public void fillWithFirstEmail() {
    if (emails != null && emails.length > 0) {
      autoCompleteView.setText(emails[0]);
      // After the text is set, a new adapter over the same array is attached.
      updateAdapter();
    }
  }

  public final void updateAdapter() {
    // Each suggestion is shown as one line using the platform's simple dropdown item layout.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
        android.R.layout.simple_dropdown_item_1line, emails);
    autoCompleteView.setAdapter(adapter);
  }
}
